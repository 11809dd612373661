/*
 * Sends clicks on the login screen's buttons to the activity, its view model and its preferences,
 * with one behaviour per kind fixed at construction. Kind 0 passes the typed username and password
 * to login. Kind 1 saves the server URL and name, refreshes the view model's Api and shows the
 * test button. Kinds 2 and 3 both open the configuration, and any other kind starts a connection
 * test. Kinds 0 and 1 read the activity's bindings, so their listeners must fire only after the
 * bindings are set.
 */
package app.filters;

import android.view.View;
import android.widget.Toast;

import fr.fendato.arrachage.ui.LoginActivity;

import fr.fendato.arrachage.data.AppPreferences;
import fr.fendato.arrachage.databinding.ActivityLoginBinding;
import fr.fendato.arrachage.ui.viewmodels.LoginViewModel;
import fr.fendato.arrachage.utils.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    LoginViewModel viewModel = activity.getViewModel();
                    ActivityLoginBinding binding = activity.bindings;
                    // throw null ends the branch even if the Intrinsics call returns. The same guard
                    // precedes every bindings read.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindings");
                        throw null;
                    }
                    // String.valueOf turns a null field text into the string "null" instead of
                    // throwing.
                    String username = String.valueOf(binding.etUsername.getText());
                    ActivityLoginBinding binding2 = activity.bindings;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindings");
                        throw null;
                    }
                    String password = String.valueOf(binding2.etPassword.getText());
                    viewModel.login(username, password);
                    return;
                }
            case 1:
                {
                    AppPreferences appPreferences = activity.getAppPreferences();
                    ActivityLoginBinding binding = activity.bindings;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindings");
                        throw null;
                    }
                    String socUrl = String.valueOf(binding.etSocUrl.getText());
                    // URL and name are saved with apply() before the view model reads them back
                    // through getApiUrl and getApiSociety to update the Api.
                    appPreferences.setApiUrl(socUrl);
                    AppPreferences appPreferences2 = activity.getAppPreferences();
                    ActivityLoginBinding binding2 = activity.bindings;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindings");
                        throw null;
                    }
                    String socName = String.valueOf(binding2.etSocName.getText());
                    appPreferences2.setApiSociety(socName);
                    // Moving this call above either setter would make it read that setter's
                    // previous value.
                    activity.getViewModel().updateApi();
                    ActivityLoginBinding binding3 = activity.bindings;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindings");
                        throw null;
                    }
                    View btnTestConnexion = binding3.btnTestConnexion;
                    // LoginFieldWatcher hides this button again when either field is edited, so a
                    // test runs on settings that were saved.
                    btnTestConnexion.setVisibility(View.VISIBLE);
                    UtilsKt.toast("Configuration sauvegard\u00e9 avec succ\u00e8s", activity, Toast.LENGTH_SHORT);
                    return;
                }
            // Kinds 2 and 3 lead to the same call; LoginSetupContinuation attaches them to
            // btnConfig and btnConfigIcon.
            case 2:
                activity.onConfigClick();
                return;
            case 3:
                activity.onConfigClick();
                return;
            // Any kind other than 0 to 3, negatives included, runs the connection test; setup uses
            // 4.
            default:
                {
                    activity.getViewModel().testConnexion();
                    return;
                }
        }
    }
}
