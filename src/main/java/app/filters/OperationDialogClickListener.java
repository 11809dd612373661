package app.filters;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import fr.fendato.arrachage.ui.OperationDetailsActivity;

/**
 * Kind 0 finishes an OperationDetailsActivity; other kinds do nothing. The activity passed in must
 * have the type its kind casts to.
 */
public final class OperationDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public OperationDialogClickListener(AppCompatActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppCompatActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ((OperationDetailsActivity) activity).finish();
                return;
        }
    }
}
