/*
 * Holds typed references to the views of the operation-list layout and a bindable
 * ListOperationsViewModel, and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. Each factory without a component argument supplies
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes the activity_list_operation layout id to the library, which returns the concrete
 * subclass. The subclass decides how the view model reaches the views, so this base only declares
 * the setter and returns the stored value.
 */
package fr.fendato.arrachage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.ui.viewmodels.ListOperationsViewModel;

public abstract class ActivityListOperationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAppliquer;

  @NonNull
  public final RecyclerView listPreparations;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterview;

  @NonNull
  public final TextView operationHeader;

  @NonNull
  public final SwitchMaterial switchLopv;

  /**
   * Written only by the subclass setter; getViewModel returns whatever was last stored, including
   * null before any call.
   */
  @Bindable
  protected ListOperationsViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout, in name order, and are kept in
   * final fields, so a binding never switches to other views after construction. _localFieldCount
   * goes straight to the library as the number of observed fields.
   */
  protected ActivityListOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAppliquer, RecyclerView listPreparations, LinearLayout llFilter,
      LinearLayout llFilterview, TextView operationHeader, SwitchMaterial switchLopv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppliquer = btnAppliquer;
    this.listPreparations = listPreparations;
    this.llFilter = llFilter;
    this.llFilterview = llFilterview;
    this.operationHeader = operationHeader;
    this.switchLopv = switchLopv;
  }

  public abstract void setViewModel(@Nullable ListOperationsViewModel viewModel);

  @Nullable
  public ListOperationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityListOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to that parent; the
    // returned binding still wraps the inflated layout.
    return ViewDataBinding.<ActivityListOperationBinding>inflateInternal(inflater, R.layout.activity_list_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view in a hierarchy
    // itself.
    return ViewDataBinding.<ActivityListOperationBinding>inflateInternal(inflater, R.layout.activity_list_operation, null, false, component);
  }

  public static ActivityListOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view must come from; the cast relies on the
    // view having been inflated from activity_list_operation.
    return (ActivityListOperationBinding)bind(component, view, R.layout.activity_list_operation);
  }
}
