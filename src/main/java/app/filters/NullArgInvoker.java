/*
 * Adapts a one-argument action into a no-argument callback by invoking it with null and returning
 * Unit.INSTANCE, whatever the action itself returns.
 */
package app.filters;

import kotlin.Unit;
import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NullArgInvoker implements Function0<Unit> {
    public final int kind;
    public final Function1 action;

    // The marker argument is not used.
    public NullArgInvoker(DefaultConstructorMarker marker, Function1 action) {
        // Fixes kind at 1. The outcome is the same as for any other kind.
        this.kind = 1;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 action = this.action;
        // Every branch, default included, makes the same single call with null, so kind does not
        // change the outcome. The action must therefore accept a null argument.
        switch (this.kind) {
            case 0:
                int i = ListOperationActivity.defaultMode;
                action.invoke(null);
                break;
            case 1:
                int i2 = ListOperationActivity.defaultMode;
                action.invoke(null);
                break;
            case 2:
                int i3 = OperationDetailsActivity.DEFAULT_ID;
                action.invoke(null);
                break;
            default:
                action.invoke(null);
                break;
        }
        return unit;
    }

    public NullArgInvoker(Function1 action, int i) {
        this.kind = i;
        this.action = action;
    }
}
