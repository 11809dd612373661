/*
 * Wraps an already inflated filter-settings dialog view under the check-list dialog's names. The
 * static table gives five view ids their binding slots, and mapBindings fills a six-slot array
 * from the root. The constructor then hands those slots to the parent binding and aliases three of
 * the parent's views. No variable is bound, so nothing is ever dirty and executeBindings has
 * nothing to do.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.databinding.DialogFilterSettingsBinding;

/**
 * Binding of dialog_filter_settings as the check-list dialog names its views.
 */
public class ChecklistDialogBinding extends DialogFilterSettingsBinding {
  /**
   * Each slot number must match the cast at that index in the private constructor: btn_validation
   * is put at 5, so bindings[5] becomes btnValidation and then btnValidate.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_title, 1);
    sViewsWithIds.put(R.id.rv_sort_list, 2);
    sViewsWithIds.put(R.id.checkbox_savedefault, 3);
    sViewsWithIds.put(R.id.btn_cancel, 4);
    sViewsWithIds.put(R.id.btn_validation, 5);
  }
  public final TextView title;
  public final RecyclerView recyclerView;
  public final Button btnValidate;

  public ChecklistDialogBinding(View root) {
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private ChecklistDialogBinding(View root, Object[] bindings) {
    super(null, root, 0, (Button) bindings[4], (Button) bindings[5], (CheckBox) bindings[3],
        (TextView) bindings[1], (RecyclerView) bindings[2]);
    this.title = this.dialogTitle;
    this.recyclerView = this.rvSortList;
    this.btnValidate = this.btnValidation;
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
