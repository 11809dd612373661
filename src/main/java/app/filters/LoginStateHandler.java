/*
 * Turns the login view model's state updates into feedback on screen, with the behaviour picked by
 * kind: kind 0 follows authentication, kind 1 the connection test and kind 2 the data load. In
 * each, Loading opens a progress dialog with its own message, and Error closes it and shows the
 * error text if there is any. On Success, kind 0 only closes the dialog, kind 1 also confirms with
 * a toast, and kind 2 opens the operation list and closes the login screen. Any other kind ignores
 * the activity and turns its argument into text.
 */
package app.filters;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.LoginActivity;

import fr.fendato.arrachage.utils.DataState;
import fr.fendato.arrachage.utils.UtilsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateHandler implements Function1<Object, Object> {
    public final int kind;
    /**
     * Held as Object and cast per branch: it must be a LoginActivity for kinds 0 to 2, and for
     * other kinds it is only compared by identity.
     */
    public final Object target;

    public LoginStateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 return Unit; only the default branch returns a String.
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    DataState resource = (DataState) obj;
                    LoginActivity activity = (LoginActivity) target;
                    if (resource instanceof DataState.Loading) {
                        // Loading opens a dialog through showProgressDialog, and the later Success
                        // or Error closes whatever dialog progressDialog holds at that point.
                        activity.showProgressDialog("Authentification ...");
                    } else if (resource instanceof DataState.Success) {
                        // If progressDialog was never set, a Success or Failure reaches
                        // the uninitialized-property error instead of dismissing.
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                    } else {
                        // Anything that is not Loading, Success or Error, a null update included,
                        // ends in NoWhenBranchMatchedException.
                        if (!(resource instanceof DataState.Error)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        String message = ((DataState.Error) resource).getMessage();
                        // An Error with no message still closes the dialog but shows nothing.
                        if (message != null) {
                            UtilsKt.toast(message, activity, Toast.LENGTH_LONG);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    DataState resource = (DataState) obj;
                    LoginActivity activity = (LoginActivity) target;
                    if (resource instanceof DataState.Loading) {
                        // The connection test uses the same progressDialog field, so its Success
                        // or Error closes the dialog opened here.
                        activity.showProgressDialog("Chargement...");
                    } else if (resource instanceof DataState.Success) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        // Kind 1 is the only branch that confirms success with a toast; kind 0's
                        // Success stays silent.
                        UtilsKt.toast("Connexion avec succ\u00e8s", activity, Toast.LENGTH_LONG);
                    } else {
                        if (!(resource instanceof DataState.Error)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        String message = ((DataState.Error) resource).getMessage();
                        if (message != null) {
                            UtilsKt.toast(message, activity, Toast.LENGTH_LONG);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    DataState resource = (DataState) obj;
                    LoginActivity activity = (LoginActivity) target;
                    if (resource instanceof DataState.Loading) {
                        activity.showProgressDialog("Chargement des donn\u00e9es ...");
                    } else if (resource instanceof DataState.Success) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        // finish closes the login screen, so going back from the operation list
                        // does not return to it.
                        activity.startActivity(new Intent(activity.getApplicationContext(), ListOperationActivity.class));
                        activity.finish();
                    } else {
                        if (!(resource instanceof DataState.Error)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        String message = ((DataState.Error) resource).getMessage();
                        if (message != null) {
                            UtilsKt.toast(message, activity, Toast.LENGTH_LONG);
                        }
                    }
                    return unit;
                }
            default:
                // Identity, not equality, decides the self case. With a non-null target L,
                // invoke(L) gives "(this Collection)", invoke(5) gives "5" and invoke(null) gives
                // "null".
                return obj == target ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
