/*
 * Supplies one of the activity's ViewModel inputs on demand: kind 0 the default factory, 1 the
 * ViewModelStore, and any other kind the default creation extras. Each invoke reads the activity
 * again rather than caching.
 */
package app.filters;

import fr.fendato.arrachage.ui.OperationDetailsActivity;

/** Supplies a value taken from the activity, chosen by kind. */
public final class OperationDetailsValueSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final OperationDetailsActivity this$0;

    public OperationDetailsValueSupplier(OperationDetailsActivity operationDetailsActivity, int kind) {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.this$0 = operationDetailsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.this$0.getDefaultViewModelProviderFactory();
            case 1:
                return this.this$0.getViewModelStore();
            default:
                return this.this$0.getDefaultViewModelCreationExtras();
        }
    }
}
