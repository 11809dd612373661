/*
 * Click listener that raises a shared BooleanRef flag and then runs a stored action, in that
 * order.
 */
package app.filters;

import android.view.View;

import fr.fendato.arrachage.ui.ListOperationActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ConfirmClickListener implements View.OnClickListener {
    public final Function0 action;
    public final Ref.BooleanRef pending;

    public ConfirmClickListener(Ref.BooleanRef pending, Function0 action) {
        this.pending = pending;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = ListOperationActivity.defaultMode;
        // The flag is set first, so anything reading pending from inside the action already sees
        // true.
        this.pending.element = true;
        this.action.invoke();
    }
}
