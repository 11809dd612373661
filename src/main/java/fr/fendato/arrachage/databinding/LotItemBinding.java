/*
 * Abstract binding for one lot row: it holds the bindable stock-lot item and the static factories.
 * Each factory inflates or binds the lot_item layout through ViewDataBinding, using the default
 * component when none is passed. It exposes no view fields; LotItemBindingImpl keeps the row's
 * text views privately.
 */
package fr.fendato.arrachage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock;

public abstract class LotItemBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setItem. Until then it is null, which the bindings turn into
   * an id of 0 and null texts.
   */
  @Bindable
  protected AdvancedSearchLotStock mItem;

  protected LotItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AdvancedSearchLotStock item);

  @Nullable
  public AdvancedSearchLotStock getItem() {
    return mItem;
  }

  @NonNull
  public static LotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies the row's layout params even if attachToRoot is false.
    return ViewDataBinding.<LotItemBinding>inflateInternal(inflater, R.layout.lot_item, root, attachToRoot, component);
  }

  @NonNull
  public static LotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LotItemBinding>inflateInternal(inflater, R.layout.lot_item, null, false, component);
  }

  public static LotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lot_item.
    return (LotItemBinding)bind(component, view, R.layout.lot_item);
  }
}
