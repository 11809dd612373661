/*
 * Hands out one of three view-model lookups from a ListOperationActivity, chosen by kind, to code
 * that needs a zero-argument function.
 */
package app.filters;

import fr.fendato.arrachage.ui.ListOperationActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListOperationProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ListOperationActivity activity;

    public ListOperationProvider(int kind, ListOperationActivity listOperationActivity) {
        super(0);
        this.kind = kind;
        this.activity = listOperationActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the default factory and kind 1 the view-model store. Any other kind, not
        // only 2, gets the creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
