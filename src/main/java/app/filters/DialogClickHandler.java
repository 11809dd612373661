/*
 * Click listener that does one of three things depending on kind. Kind 0 opens a date picker whose
 * choice is written into a text field and passed to an action. Kind 1 opens a lot picker for an
 * operation-details screen. Any other kind flips a sort item between ascending and descending and
 * refreshes its icon. The three untyped fields are cast in onClick, so they must hold objects
 * matching the kind.
 */
package app.filters;

import android.app.DatePickerDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.ui.dialogs.LotPickerDialog;
import app.checklist.SortAdapter;
import app.checklist.SortItemViewHolder;
import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;
import fr.fendato.arrachage.data.dataobjects.LotStockSearchFilter;
import fr.fendato.arrachage.data.dataobjects.SortItem;
import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;
import kotlin.jvm.functions.Function1;
import sorting.SortDirection;

public final class DialogClickHandler implements View.OnClickListener {
    /**
     * Kind 0 expects host ListOperationActivity, target TextInputLayout and data Function1. Kind 1
     * expects OperationDetailsActivity, TextInputLayout and LotStockSearchFilter. Any other kind
     * expects host GroupedCheckBoxItem, target SortItemViewHolder and data SortAdapter.
     */
    public final int kind;
    public final Object host;
    public final Object data;
    public final Object target;

    /**
     * Fixes kind at 1, so this constructor always builds the lot-picker branch.
     */
    public DialogClickHandler(OperationDetailsActivity operationDetailsActivity, LotStockSearchFilter lotStockSearchFilter, TextInputLayout textInputLayout) {
        this.kind = 1;
        this.host = operationDetailsActivity;
        this.data = lotStockSearchFilter;
        this.target = textInputLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object obj = this.target;
        Object obj2 = this.data;
        Object obj3 = this.host;
        switch (this.kind) {
            case 0:
                int i = ListOperationActivity.defaultMode;
                ListOperationActivity listOperationActivity = (ListOperationActivity) obj3;
                fr.fendato.arrachage.ui.dialogs.DatePickerDialog rowClickListener = new fr.fendato.arrachage.ui.dialogs.DatePickerDialog(listOperationActivity, 0);
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                Function1 action = (Function1) obj2;
                // The listener is attached before the dialog is shown, so a choice made in the
                // dialog always has somewhere to go: the field shows the date, the action gets it.
                rowClickListener.setMyDatePickerCallback(new fr.fendato.arrachage.ui.dialogs.DatePickerDialog.DatePickerCallback() {
                    @Override
                    public void onDatePicked(java.util.Date date) {
                        // getDateInstance() formats with the default locale, so the text shown
                        // depends on the device, while the action still receives the full Date.
                        textInputLayout.getEditText().setText(java.text.DateFormat.getDateInstance().format(date));
                        action.invoke(date);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                rowClickListener.show();
                return;
            case 1:
                int i2 = OperationDetailsActivity.DEFAULT_ID;
                OperationDetailsActivity operationDetailsActivity = (OperationDetailsActivity) obj3;
                ContextApp appContext = operationDetailsActivity.contextApp;
                TextInputLayout textInputLayout2 = (TextInputLayout) obj;
                // The pick listener is built from this field and the activity. The dialog also
                // gets the activity's contextApp and the search filter passed at construction.
                LotStockPickListener lotStockPickListener = new LotStockPickListener(textInputLayout2, operationDetailsActivity);
                LotStockSearchFilter lotStockSearchFilter = (LotStockSearchFilter) obj2;
                new LotPickerDialog(operationDetailsActivity, appContext, lotStockSearchFilter, lotStockPickListener).show();
                return;
            default:
                GroupedCheckBoxItem groupedCheckBoxItem = (GroupedCheckBoxItem) obj3;
                ((SortItem) groupedCheckBoxItem.getValue()).setSortType(((SortItem) groupedCheckBoxItem.getValue()).getSortType() == SortDirection.ASC ? SortDirection.DESC : SortDirection.ASC);
                SortAdapter.bindSortIcon((SortItemViewHolder) obj, (SortAdapter) obj2, ((SortItem) groupedCheckBoxItem.getValue()).getSortType());
                return;
        }
    }

    /**
     * Takes target before data. Swapping those two arguments would make onClick cast the wrong
     * object.
     */
    public DialogClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.host = obj;
        this.target = obj2;
        this.data = obj3;
    }
}
