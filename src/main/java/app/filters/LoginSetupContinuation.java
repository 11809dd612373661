/*
 * Runs the login screen's one-time setup as a suspend block. It sets the activity's content
 * through BindingUtil and keeps the returned binding. It then fills the fields from stored
 * preferences, wires each button and settings field to its listener, and subscribes to the view
 * model's three state streams. invoke builds a fresh copy through create and runs it with
 * invokeSuspend, which does all the work in one pass. The activity's contextApp must already be
 * set, and the click listeners and field watchers attached here read the bindings stored at the
 * start.
 */
package app.filters;

import android.widget.TextView;

import fr.fendato.arrachage.ui.LoginActivity;

import app.binding.LoginBinding;
import app.designation.AuthViewModel;

import continuation.Continuation;

import databinding.BindingUtil;

import functions.BiAction;

import lang.Unit;

import prefs.AppPreferences;

import results.ResultChecks;

import runtime.Checks;

import suspend.SuspendBlock;

public final class LoginSetupContinuation extends SuspendBlock implements BiAction {
    public final LoginActivity activity;

    public LoginSetupContinuation(LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginActivity;
    }

    @Override // functions.BiAction
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs on a new instance from create that carries the same activity and the
        // given completion; the result is Unit whatever the body does.
        LoginSetupContinuation continuation = (LoginSetupContinuation) create(scope, (Continuation) completion);
        Unit unit = Unit.instance;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginSetupContinuation(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        LoginActivity activity = this.activity;
        // The binding is assigned and null-checked in one step, so a null result stops setup
        // through Checks.fail before any view is touched.
        if ((activity.bindings = (LoginBinding) BindingUtil.setContentView(activity, 2131492895)) == null) {
            Checks.fail("bindings");
            throw null;
        }
        // contextApp is only checked here, not read: setup stops unless it was set beforehand.
        if (activity.contextApp == null) {
            Checks.fail("contextApp");
            throw null;
        }
        AppPreferences appPreferences = activity.getAppPreferences();
        // The key for the saved login is itself read from a string resource, then looked up with a
        // null default.
        String loginKey = appPreferences.context.getString(2131820767);
        String savedLogin = appPreferences.preferences.getString(loginKey, null);
        // With no saved login, the username field keeps whatever it already holds.
        if (savedLogin != null) {
            LoginBinding activityLoginBinding = activity.bindings;
            if (activityLoginBinding == null) {
                Checks.fail("bindings");
                throw null;
            }
            activityLoginBinding.etUsername.setText(savedLogin);
        }
        LoginBinding activityLoginBinding2 = activity.bindings;
        if (activityLoginBinding2 == null) {
            Checks.fail("bindings");
            throw null;
        }
        // Listener kinds match LoginClickListener's branches: 0 login, 1 save, 2 and 3
        // configuration, 4 connection test.
        activityLoginBinding2.btnLogin.setOnClickListener(new LoginClickListener(activity, 0));
        LoginBinding activityLoginBinding3 = activity.bindings;
        if (activityLoginBinding3 == null) {
            Checks.fail("bindings");
            throw null;
        }
        activityLoginBinding3.tvVersion.setText("v1.0.7");
        LoginBinding activityLoginBinding4 = activity.bindings;
        if (activityLoginBinding4 == null) {
            Checks.fail("bindings");
            throw null;
        }
        activityLoginBinding4.btnSave.setOnClickListener(new LoginClickListener(activity, 1));
        LoginBinding activityLoginBinding5 = activity.bindings;
        if (activityLoginBinding5 == null) {
            Checks.fail("bindings");
            throw null;
        }
        // Each settings field is filled before its watcher is attached. In the reverse order, the
        // initial setText would trigger LoginFieldWatcher and hide the test button.
        activityLoginBinding5.etSocUrl.setText(activity.getAppPreferences().getSocUrl());
        LoginBinding activityLoginBinding6 = activity.bindings;
        if (activityLoginBinding6 == null) {
            Checks.fail("bindings");
            throw null;
        }
        TextView etSocUrl = activityLoginBinding6.etSocUrl;
        etSocUrl.addTextChangedListener(new LoginFieldWatcher(activity, 0));
        LoginBinding activityLoginBinding7 = activity.bindings;
        if (activityLoginBinding7 == null) {
            Checks.fail("bindings");
            throw null;
        }
        activityLoginBinding7.etSocName.setText(activity.getAppPreferences().getSocName());
        LoginBinding activityLoginBinding8 = activity.bindings;
        if (activityLoginBinding8 == null) {
            Checks.fail("bindings");
            throw null;
        }
        TextView etSocName = activityLoginBinding8.etSocName;
        etSocName.addTextChangedListener(new LoginFieldWatcher(activity, 1));
        LoginBinding activityLoginBinding9 = activity.bindings;
        if (activityLoginBinding9 == null) {
            Checks.fail("bindings");
            throw null;
        }
        activityLoginBinding9.btnConfig.setOnClickListener(new LoginClickListener(activity, 2));
        LoginBinding activityLoginBinding10 = activity.bindings;
        if (activityLoginBinding10 == null) {
            Checks.fail("bindings");
            throw null;
        }
        activityLoginBinding10.btnConfigIcon.setOnClickListener(new LoginClickListener(activity, 3));
        LoginBinding activityLoginBinding11 = activity.bindings;
        if (activityLoginBinding11 == null) {
            Checks.fail("bindings");
            throw null;
        }
        activityLoginBinding11.btnTestConnexion.setOnClickListener(new LoginClickListener(activity, 4));
        AuthViewModel loginViewModel = activity.getViewModel();
        // Handler kinds 0, 1 and 2 go with loginState, connectionState and loadState, each passed
        // to observe inside a SearchViewModel.
        loginViewModel.loginState.observe(activity, new SearchViewModel(new LoginStateHandler(0, activity), 1));
        AuthViewModel connectionViewModel = activity.getViewModel();
        connectionViewModel.connectionState.observe(activity, new SearchViewModel(new LoginStateHandler(1, activity), 1));
        AuthViewModel loadViewModel = activity.getViewModel();
        loadViewModel.loadState.observe(activity, new SearchViewModel(new LoginStateHandler(2, activity), 1));
        return Unit.instance;
    }
}
