package app.filters;

import android.view.View;
import android.widget.AdapterView;

import fr.fendato.arrachage.ui.OperationDetailsActivity;
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a clicked item to an Action. Mode 0 clears any error on the field, then passes the
 * adapter's item. Mode 1 passes the adapter's item alone.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final Function1 listener;
    public final Object source;

    public ItemClickListener(Function1 action, List list) {
        this.index = 1;
        this.listener = action;
        this.source = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.index) {
            case 0:
                int defaultId = OperationDetailsActivity.DEFAULT_ID;
                TextInputLayoutWithClearButton textInputLayoutWithClearButton = (TextInputLayoutWithClearButton) this.source;
                if (textInputLayoutWithClearButton.getError() != null) {
                    textInputLayoutWithClearButton.setError(null);
                    textInputLayoutWithClearButton.setErrorEnabled(false);
                }
                this.listener.invoke(adapterView.getItemAtPosition(i));
                return;
            default:
                // The position is in the adapter's list as filtered by the typed text, so the
                // adapter gives the item.
                this.listener.invoke(adapterView.getItemAtPosition(i));
                return;
        }
    }

    public ItemClickListener(TextInputLayoutWithClearButton textInputLayoutWithClearButton, Function1 action) {
        this.index = 0;
        this.source = textInputLayoutWithClearButton;
        this.listener = action;
    }
}
