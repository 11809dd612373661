/*
 * Item-click listener that only reads the item at the clicked position from its AdapterView and
 * changes no state.
 */
package app.filters;

import android.view.View;
import android.widget.AdapterView;

import fr.fendato.arrachage.ui.ListOperationActivity;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int i, long j) {
        int i2 = ListOperationActivity.defaultMode;
        parent.getItemAtPosition(i);
    }
}
