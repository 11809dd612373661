package app.filters;

import android.view.View;

import fr.fendato.arrachage.ui.LoginActivity;

import app.binding.LoginBinding;
import app.designation.AuthViewModel;
import app.designation.ConnectionTestCoroutine;
import app.designation.LoginCoroutine;
import app.spinner.Loading;

import core.CoroutineLauncher;

import network.ApiClient;

import prefs.AppPreferences;

import runtime.Checks;

import utils.FilterUtilsKt;

/**
 * The kind picks the action: 0 logs in, 1 saves the server settings, 2 and 3 open the
 * configuration, and any other value tests the connection.
 */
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
                    AuthViewModel viewModel = activity.getViewModel();
                    LoginBinding binding = activity.bindings;
                    // throw null ends the branch even if Checks.fail returns. The same guard
                    // precedes every bindings read.
                    if (binding == null) {
                        Checks.fail("bindings");
                        throw null;
                    }
                    String username = String.valueOf(binding.etUsername.getText());
                    LoginBinding binding2 = activity.bindings;
                    if (binding2 == null) {
                        Checks.fail("bindings");
                        throw null;
                    }
                    String password = String.valueOf(binding2.etPassword.getText());
                    // Both fields are read before launching, so the coroutine gets the text as it
                    // was at the click.
                    CoroutineLauncher.launch(androidx.lifecycle.O_2.f(viewModel), null, new LoginCoroutine(viewModel, username, password, null), 3);
                    return;
                }
            case 1:
                {
                    AppPreferences appPreferences = activity.getAppPreferences();
                    LoginBinding binding = activity.bindings;
                    if (binding == null) {
                        Checks.fail("bindings");
                        throw null;
                    }
                    String socUrl = String.valueOf(binding.etSocUrl.getText());
                    // URL and name are saved with apply() before the view model reads them back
                    // through getSocUrl and getSocName to rebuild the API client.
                    appPreferences.preferences.edit().putString(appPreferences.context.getString(2131820773), socUrl).apply();
                    AppPreferences appPreferences2 = activity.getAppPreferences();
                    LoginBinding binding2 = activity.bindings;
                    if (binding2 == null) {
                        Checks.fail("bindings");
                        throw null;
                    }
                    String socName = String.valueOf(binding2.etSocName.getText());
                    appPreferences2.preferences.edit().putString(appPreferences2.context.getString(2131820771), socName).apply();
                    AuthViewModel viewModel = activity.getViewModel();
                    AppPreferences savedPreferences = viewModel.preferences;
                    String savedUrl = savedPreferences.getSocUrl();
                    String savedName = savedPreferences.getSocName();
                    ApiClient apiClient = viewModel.apiClient;
                    apiClient.socName = savedName;
                    apiClient.service = apiClient.createService((String) apiClient.socUrl);
                    apiClient.socUrl = savedUrl;
                    apiClient.service = apiClient.createService(savedUrl);
                    LoginBinding binding3 = activity.bindings;
                    if (binding3 == null) {
                        Checks.fail("bindings");
                        throw null;
                    }
                    View btnTestConnexion = binding3.btnTestConnexion;
                    // 0 is View.VISIBLE. The test button appears only after a save, and editing
                    // either field hides it again through LoginFieldWatcher.
                    btnTestConnexion.setVisibility(0);
                    FilterUtilsKt.showMessage(0, activity, "Configuration sauvegard\u00e9 avec succ\u00e8s");
                    return;
                }
            // Both configuration buttons share one action.
            case 2:
                activity.onConfigClick();
                return;
            case 3:
                activity.onConfigClick();
                return;
            default:
                {
                    // Loading is set before the launch, so the progress dialog is up before the
                    // test starts.
                    AuthViewModel viewModel = activity.getViewModel();
                    Loading loading = Loading.instance;
                    viewModel.connectionState.setValue(loading);
                    CoroutineLauncher.launch(androidx.lifecycle.O_2.f(viewModel), null, new ConnectionTestCoroutine(viewModel, null), 3);
                    return;
                }
        }
    }
}
