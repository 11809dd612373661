/*
 * Cancel callback wrapping a RowClickListener; on cancel it reads that listener's owner field and
 * takes no other action.
 */
package app.checklist;

import android.content.DialogInterface;

import app.adapter.RowClickListener;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final RowClickListener dialog;

    public CancelListener(RowClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Object obj = this.dialog.owner;
    }
}
