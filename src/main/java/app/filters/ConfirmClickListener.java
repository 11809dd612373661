package app.filters;

import android.view.View;

import fr.fendato.arrachage.ui.ListOperationActivity;
import functions.Thunk;
import lang.BooleanHolder;

/**
 * Click handler that raises the pending flag before running the action. Anything sharing the same
 * holder sees it set, even for results delivered while the action is still running.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Thunk action;
    public final BooleanHolder pending;

    public ConfirmClickListener(BooleanHolder pending, Thunk action) {
        this.pending = pending;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = ListOperationActivity.defaultMode;
        this.pending.value = true;
        this.action.call();
    }
}
