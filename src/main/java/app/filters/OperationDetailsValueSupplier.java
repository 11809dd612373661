package app.filters;

import fr.fendato.arrachage.ui.OperationDetailsActivity;

/** Supplies a value taken from the activity, chosen by kind. */
public final class OperationDetailsValueSupplier extends v3.i_2 implements u3.a_2 {
    public final int kind;
    public final OperationDetailsActivity this$0;

    public OperationDetailsValueSupplier(OperationDetailsActivity operationDetailsActivity, int kind) {
        super(0);
        this.kind = kind;
        this.this$0 = operationDetailsActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.this$0.j();
            case 1:
                return this.this$0.e();
            default:
                return this.this$0.a();
        }
    }
}
