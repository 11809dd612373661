package app.filters;

import core.Unit;
import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;
import functions.Action;
import functions.Thunk;
import runtime.ConstructorMarker;

/**
 * Thunk that calls the wrapped action with a null argument, discards the action's result and
 * returns Unit. The wrapped action must accept null.
 */
public final class NullArgInvoker implements Thunk {
    public final int kind;
    public final Action action;

    // The marker argument is not used.
    public NullArgInvoker(ConstructorMarker marker, Action action) {
        // This constructor always uses kind 1.
        this.kind = 1;
        this.action = action;
    }

    @Override // functions.Thunk
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        Action action = this.action;
        // Every kind, including unlisted ones, does the same thing: apply the action to null.
        switch (this.kind) {
            case 0:
                int i = ListOperationActivity.defaultMode;
                action.apply(null);
                break;
            case 1:
                int i2 = ListOperationActivity.defaultMode;
                action.apply(null);
                break;
            case 2:
                int i3 = OperationDetailsActivity.DEFAULT_ID;
                action.apply(null);
                break;
            default:
                action.apply(null);
                break;
        }
        return unit;
    }

    public NullArgInvoker(Action action, int i) {
        this.kind = i;
        this.action = action;
    }
}
