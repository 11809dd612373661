/*
 * Abstract holder for the operation-list screen's views. It keeps the five views a subclass passes
 * in and has no inflate or bind factory, so finding those views is left to that subclass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

/**
 * Binding of activity_list_operation: the validated-lines field, the filter panel with its field
 * container and cancel button, and the list.
 */
public abstract class ListOperationBinding extends ViewDataBinding {
  public final TextInputLayoutWithClearButton TILopve;
  public final Button btnCancel;
  public final RecyclerView rvPreparations;
  public final LinearLayout llFilter;
  public final LinearLayout llContainer;

  /**
   * Fixes a null binding component and zero observed fields, so no variable change can reach these
   * views through this class.
   */
  protected ListOperationBinding(View _root, TextInputLayoutWithClearButton TILopve, Button btnCancel,
      RecyclerView rvPreparations, LinearLayout llFilter, LinearLayout llContainer) {
    super(null, _root, 0);
    this.TILopve = TILopve;
    this.btnCancel = btnCancel;
    this.rvPreparations = rvPreparations;
    this.llFilter = llFilter;
    this.llContainer = llContainer;
  }
}
