/*
 * Dismisses the dialog whose button was clicked, whichever button it was, and changes nothing
 * else.
 */
package app.filters;

import android.content.DialogInterface;

import fr.fendato.arrachage.ui.ListOperationActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = ListOperationActivity.defaultMode;
        dialogInterface.dismiss();
    }
}
