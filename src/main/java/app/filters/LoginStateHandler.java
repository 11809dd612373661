package app.filters;

import android.app.Dialog;
import android.content.Intent;

import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.LoginActivity;

import app.spinner.Failure;
import app.spinner.Loading;
import app.spinner.Resource;
import app.spinner.Success;

import core.UnexpectedStateException;

import functions.Action;

import lang.Unit;

import runtime.Checks;

import utils.FilterUtilsKt;

/**
 * For kinds 0 to 2, Loading shows the progress dialog, while Success and Failure dismiss it. Any
 * other kind formats an element for a collection's text and names the target when it is the
 * collection itself, which avoids endless recursion.
 */
public final class LoginStateHandler implements Action {
    public final int kind;
    public final Object target;

    public LoginStateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Action
    public final Object invoke(Object obj) {
        Unit unit = Unit.instance;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    Resource resource = (Resource) obj;
                    LoginActivity activity = (LoginActivity) target;
                    if (resource instanceof Loading) {
                        activity.showProgressDialog("Authentification ...");
                    } else if (resource instanceof Success) {
                        // If progressDialog was never set, a Success or Failure reaches
                        // Checks.fail instead of dismissing.
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Checks.fail("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                    } else {
                        if (!(resource instanceof Failure)) {
                            // Resource must be exactly Loading, Success or Failure; any other
                            // subtype throws.
                            throw new UnexpectedStateException();
                        }
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Checks.fail("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        String message = ((Failure) resource).message;
                        // A Failure without a message only closes the dialog.
                        if (message != null) {
                            FilterUtilsKt.showMessage(1, activity, message);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    Resource resource = (Resource) obj;
                    LoginActivity activity = (LoginActivity) target;
                    if (resource instanceof Loading) {
                        activity.showProgressDialog("Chargement...");
                    } else if (resource instanceof Success) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Checks.fail("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        // Only the connection test reports its success to the user.
                        FilterUtilsKt.showMessage(1, activity, "Connexion avec succ\u00e8s");
                    } else {
                        if (!(resource instanceof Failure)) {
                            throw new UnexpectedStateException();
                        }
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Checks.fail("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        String message = ((Failure) resource).message;
                        if (message != null) {
                            FilterUtilsKt.showMessage(1, activity, message);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    Resource resource = (Resource) obj;
                    LoginActivity activity = (LoginActivity) target;
                    if (resource instanceof Loading) {
                        activity.showProgressDialog("Chargement des donn\u00e9es ...");
                    } else if (resource instanceof Success) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Checks.fail("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        // After a successful load, the list screen opens and this activity
                        // finishes, so Back does not return to the login screen.
                        activity.startActivity(new Intent(activity.getApplicationContext(), ListOperationActivity.class));
                        activity.finish();
                    } else {
                        if (!(resource instanceof Failure)) {
                            throw new UnexpectedStateException();
                        }
                        Dialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            Checks.fail("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        String message = ((Failure) resource).message;
                        if (message != null) {
                            FilterUtilsKt.showMessage(1, activity, message);
                        }
                    }
                    return unit;
                }
            default:
                return obj == target ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
