/*
 * Abstract binding for the filter-settings dialog, holding its title, list, save-as-default check
 * box and two buttons; ChecklistDialogBinding feeds this constructor from its mapped slots.
 */
package fr.fendato.arrachage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFilterSettingsBinding extends ViewDataBinding {
  public final Button btnCancel;
  public final Button btnValidation;
  public final CheckBox checkboxSavedefault;
  public final TextView dialogTitle;
  public final RecyclerView rvSortList;

  /**
   * Stores each view as given; the component and the observed-field count go straight to
   * ViewDataBinding.
   */
  protected DialogFilterSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnValidation, CheckBox checkboxSavedefault, TextView dialogTitle,
      RecyclerView rvSortList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnValidation = btnValidation;
    this.checkboxSavedefault = checkboxSavedefault;
    this.dialogTitle = dialogTitle;
    this.rvSortList = rvSortList;
  }
}
