/*
 * Focus listener that turns a focus gain on the stored EditText into a click on it, so any click
 * handling on the field also runs when the field is focused.
 */
package app.filters;

import android.view.View;
import android.widget.EditText;

import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;

public final class FocusClickListener implements View.OnFocusChangeListener {
    public final int kind;
    public final EditText editText;

    public FocusClickListener(EditText editText, int i) {
        this.kind = i;
        this.editText = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean z) {
        EditText editText = this.editText;
        // Both kinds behave alike: kind only chooses which activity's constant is read first.
        // Losing focus (z false) does nothing.
        switch (this.kind) {
            case 0:
                int i = ListOperationActivity.defaultMode;
                if (z) {
                    editText.performClick();
                    return;
                }
                return;
            default:
                int i2 = OperationDetailsActivity.DEFAULT_ID;
                if (z) {
                    editText.performClick();
                    return;
                }
                return;
        }
    }
}
