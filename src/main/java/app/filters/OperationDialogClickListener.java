package app.filters;

import android.content.DialogInterface;

import base.BaseActivity;

import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;

/**
 * Kind 0 finishes an OperationDetailsActivity, 1 confirms its dialog, and any other kind runs the
 * ListOperationActivity back action. The activity passed in must have the type its kind casts to.
 */
public final class OperationDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public OperationDialogClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ((OperationDetailsActivity) activity).finish();
                return;
            case 1:
                ((OperationDetailsActivity) activity).onDialogConfirmed();
                return;
            default:
                ListOperationActivity.callSuperOnBackPressed((ListOperationActivity) activity);
                return;
        }
    }
}
