package app.filters;

import fr.fendato.arrachage.ui.ListOperationActivity;

import functions.Thunk;

import runtime.LambdaBase;

/**
 * Kind 0 yields the activity's default view-model factory, 1 its view-model store, and any other
 * value its default creation extras.
 */
public final class ListOperationProvider extends LambdaBase implements Thunk {
    public final int kind;
    public final ListOperationActivity activity;

    public ListOperationProvider(int kind, ListOperationActivity listOperationActivity) {
        super(0);
        this.kind = kind;
        this.activity = listOperationActivity;
    }

    @Override // functions.Thunk
    public final Object invoke() {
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
