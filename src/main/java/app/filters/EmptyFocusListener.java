/*
 * Focus listener whose callback changes nothing, whether focus is gained or lost, so attaching it
 * has no visible effect.
 */
package app.filters;

import android.view.View;

import fr.fendato.arrachage.ui.ListOperationActivity;

public final class EmptyFocusListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean z) {
        int i = ListOperationActivity.defaultMode;
    }
}
