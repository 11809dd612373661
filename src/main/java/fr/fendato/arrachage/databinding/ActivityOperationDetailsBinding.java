/*
 * Holds the views of the operation-details layout and three bindable values: the app context, the
 * current operation with its lines, and a UtilsKt instance. Factories without a component argument
 * supply DataBindingUtil's default component and forward to the overload that takes one, which
 * passes the activity_operation_details layout id to the library. The bind overloads wrap a view
 * already inflated from that layout. Which of the three values reach the views is decided by the
 * concrete subclass; the getters only return what was last set.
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

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.entities.OperationTypeWithLine;
import fr.fendato.arrachage.utils.UtilsKt;

public abstract class ActivityOperationDetailsBinding extends ViewDataBinding {
  /**
   * The quantity input wrapper; no binding writes to it, so its content is driven by calling code.
   */
  @NonNull
  public final TextInputLayout TIQty;

  @NonNull
  public final Button btnValiderOperation;

  @NonNull
  public final LinearLayout llDisplayedFields;

  @NonNull
  public final LinearLayout llEditableFields;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final RecyclerView rvSteps;

  /**
   * tvClient, tvDate and the two field headings are the views the subclass writes to; the others
   * are only exposed.
   */
  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEditableField;

  @NonNull
  public final TextView tvVisiableField;

  /**
   * Null until setAppContext is called; the subclass reads its selected user for tvClient.
   */
  @Bindable
  protected ContextApp mAppContext;

  /**
   * The subclass builds both field headings from this operation's type designation; null leaves
   * the heading argument null.
   */
  @Bindable
  protected OperationTypeWithLine mCurrentOperation;

  /**
   * Only stored; the subclass reads the date through a static UtilsKt call, not through this
   * field.
   */
  @Bindable
  protected UtilsKt mUtils;

  /**
   * Views arrive already resolved, in name order with the upper-case TIQty first, and are kept in
   * final fields. _localFieldCount goes straight to the library as the number of observed fields.
   */
  protected ActivityOperationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout TIQty, Button btnValiderOperation,
      LinearLayout llDisplayedFields, LinearLayout llEditableFields, LinearLayout llForm,
      RecyclerView rvSteps, TextView tvClient, TextView tvDate, TextView tvEditableField,
      TextView tvVisiableField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TIQty = TIQty;
    this.btnValiderOperation = btnValiderOperation;
    this.llDisplayedFields = llDisplayedFields;
    this.llEditableFields = llEditableFields;
    this.llForm = llForm;
    this.rvSteps = rvSteps;
    this.tvClient = tvClient;
    this.tvDate = tvDate;
    this.tvEditableField = tvEditableField;
    this.tvVisiableField = tvVisiableField;
  }

  public abstract void setAppContext(@Nullable ContextApp appContext);

  @Nullable
  public ContextApp getAppContext() {
    return mAppContext;
  }

  /**
   * The subclass marks this value dirty and requests a rebind, so new headings appear on the next
   * pass.
   */
  public abstract void setCurrentOperation(@Nullable OperationTypeWithLine currentOperation);

  @Nullable
  public OperationTypeWithLine getCurrentOperation() {
    return mCurrentOperation;
  }

  /**
   * The subclass stores this value without setting a dirty bit or requesting a rebind.
   */
  public abstract void setUtils(@Nullable UtilsKt utils);

  @Nullable
  public UtilsKt getUtils() {
    return mUtils;
  }

  @NonNull
  public static ActivityOperationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated tree is added to that parent; the
    // binding still wraps the inflated layout.
    return ViewDataBinding.<ActivityOperationDetailsBinding>inflateInternal(inflater, R.layout.activity_operation_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOperationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityOperationDetailsBinding>inflateInternal(inflater, R.layout.activity_operation_details, null, false, component);
  }

  public static ActivityOperationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_operation_details, whose id
    // the library uses to choose the binding class.
    return (ActivityOperationDetailsBinding)bind(component, view, R.layout.activity_operation_details);
  }
}
