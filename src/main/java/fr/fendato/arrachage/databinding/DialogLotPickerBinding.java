/*
 * Declares the views and the one bindable variable of the lot-picker dialog, plus the static ways
 * to get a binding. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * dialog_lot_picker layout. Each bind overload ends in ViewDataBinding.bind with the same layout.
 * Both fall back to the default component when none is passed. The variable's setter is abstract,
 * so updating the views is left to the subclass.
 */
package fr.fendato.arrachage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.R;
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

public abstract class DialogLotPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout TIEspece;

  @NonNull
  public final TextInputLayout TIGenre;

  /**
   * TIPresentation, TISecteur, TISite and TIUniteVente are of the clear-button subclass; the other
   * three TI fields are plain TextInputLayout. Changing a type here needs the matching cast in the
   * Impl constructor.
   */
  @NonNull
  public final TextInputLayoutWithClearButton TIPresentation;

  @NonNull
  public final TextInputLayoutWithClearButton TISecteur;

  @NonNull
  public final TextInputLayoutWithClearButton TISite;

  @NonNull
  public final TextInputLayoutWithClearButton TIUniteVente;

  @NonNull
  public final TextInputLayout TIVariete;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnReinit;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RecyclerView rvLots;

  @NonNull
  public final TextView tvNoData;

  /**
   * Written only through the subclass's setter, so getAppContext returns null until a context is
   * set.
   */
  @Bindable
  protected ContextApp mAppContext;

  protected DialogLotPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout TIEspece, TextInputLayout TIGenre,
      TextInputLayoutWithClearButton TIPresentation, TextInputLayoutWithClearButton TISecteur,
      TextInputLayoutWithClearButton TISite, TextInputLayoutWithClearButton TIUniteVente,
      TextInputLayout TIVariete, Button btnClose, Button btnReinit, Button btnSearch,
      RecyclerView rvLots, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TIEspece = TIEspece;
    this.TIGenre = TIGenre;
    this.TIPresentation = TIPresentation;
    this.TISecteur = TISecteur;
    this.TISite = TISite;
    this.TIUniteVente = TIUniteVente;
    this.TIVariete = TIVariete;
    this.btnClose = btnClose;
    this.btnReinit = btnReinit;
    this.btnSearch = btnSearch;
    this.rvLots = rvLots;
    this.tvNoData = tvNoData;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; this is what
   * refreshes the hints that depend on it.
   */
  public abstract void setAppContext(@Nullable ContextApp appContext);

  @Nullable
  public ContextApp getAppContext() {
    return mAppContext;
  }

  @NonNull
  public static DialogLotPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater give the dialog's root layout params from that parent even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLotPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLotPickerBinding>inflateInternal(inflater, R.layout.dialog_lot_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLotPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLotPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater does not apply the layout root's own layout params, which
    // matters if the view is added to a container later.
    return ViewDataBinding.<DialogLotPickerBinding>inflateInternal(inflater, R.layout.dialog_lot_picker, null, false, component);
  }

  public static DialogLotPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLotPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy; the cast assumes the view was inflated from dialog_lot_picker.
    return (DialogLotPickerBinding)bind(component, view, R.layout.dialog_lot_picker);
  }
}
