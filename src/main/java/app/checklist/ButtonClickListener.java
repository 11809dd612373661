/*
 * Handles the two buttons of a dialog built by ChecklistDialog's first constructor. Action 0
 * closes the dialog; any other action validates. Validation counts the checked items against the
 * dialog's optional selection limit. If the limit is exceeded it shows a long toast and keeps the
 * dialog open; otherwise it hands the dialog's item list to the onValidate hook.
 */
package app.checklist;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import fr.fendato.arrachage.utils.UtilsKt;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ChecklistDialog dialog;

    public ButtonClickListener(ChecklistDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChecklistDialog checklistDialog = this.dialog;
        // ChecklistDialog registers action 0 on the cancel button and 1 on validate, and every
        // value other than 0 takes the validate path.
        switch (this.action) {
            case 0:
                checklistDialog.dismiss();
                return;
            default:
                Number number = checklistDialog.maxSelection;
                // A null limit means no cap, so counting and the limit check are skipped entirely.
                if (number != null) {
                    int intValue = number.intValue();
                    ArrayList arrayList = checklistDialog.items;
                    int checkedCount = 0;
                    // For an ArrayList the first test is always false, so only an empty list skips
                    // the count, leaving checkedCount at 0.
                    if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        int counter = 0;
                        while (it.hasNext()) {
                            // The guard throws only if the running count wraps past
                            // Integer.MAX_VALUE.
                            if (((GroupedCheckBoxItem) it.next()).isChecked() && (counter = counter + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                        checkedCount = counter;
                    }
                    // Example: with a limit of 3, four checked items give 4 > 3, so the toast is
                    // shown and onValidate is never reached; exactly 3 checked passes.
                    if (checkedCount > intValue) {
                        Context context = checklistDialog.getContext();
                        UtilsKt.toast("Il faut s\u00e9l\u00e9ctionner au maximum " + intValue + " champs.", context, Toast.LENGTH_LONG);
                        return;
                    }
                }
                // Without the activity's hook there is no target to apply to, so validating does
                // nothing and the dialog stays open.
                if (checklistDialog.onValidate != null) {
                    checklistDialog.onValidate.invoke(checklistDialog.items);
                }
        }
    }
}
