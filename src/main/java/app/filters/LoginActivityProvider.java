/*
 * Does the same three-way lookup as for the operation list, but bound to LoginActivity: kind picks
 * the default factory, the view-model store or the creation extras.
 */
package app.filters;

import fr.fendato.arrachage.ui.LoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final LoginActivity activity;

    public LoginActivityProvider(LoginActivity loginActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds other than 0 and 1 all return the creation extras, so no kind throws here.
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
