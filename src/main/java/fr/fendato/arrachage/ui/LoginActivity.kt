/*
 * Login screen: it inflates the login layout and binds the shared app context. It fills the server
 * address and society fields from saved preferences, then hooks up watchers, click handlers and
 * three view-model state observers, each built from a shared class plus a distinct index. Finally
 * it loads the users without authentication and rebinds; on failure it reports the error and
 * toggles the settings panel.
 */
package fr.fendato.arrachage.ui

import android.app.ProgressDialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.filters.GeneratedBaseActivity
import app.filters.LoginClickListener
import app.filters.LoginFieldWatcher
import app.filters.LoginStateHandler
import fr.fendato.arrachage.ContextApp
import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.AppPreferences
import fr.fendato.arrachage.databinding.ActivityLoginBinding
import fr.fendato.arrachage.ui.viewmodels.LoginViewModel
import fr.fendato.arrachage.utils.toast
import javax.inject.Inject
import kotlinx.coroutines.launch

// Écran de connexion : choix de l'utilisateur, mot de passe et paramètres du serveur
class LoginActivity : GeneratedBaseActivity(2) {
    @Inject
    lateinit var contextApp: ContextApp
    @Inject
    lateinit var appPreferences: AppPreferences
    lateinit var bindings: ActivityLoginBinding
    lateinit var progressDialog: ProgressDialog
    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings = DataBindingUtil.setContentView(this, R.layout.activity_login)
        bindings.appContext = contextApp
        // A null versionName still gives a label, "vnull", because Kotlin string concatenation
        // prints null.
        bindings.tvAppversion.text = "v" + packageManager.getPackageInfo(packageName, 0).versionName

        // The fields are filled before the watchers are added, so the prefill does not trigger
        // them.
        bindings.etSocUrl.setText(appPreferences.getApiUrl())
        bindings.etSocName.setText(appPreferences.getApiSociety())
        bindings.etSocUrl.addTextChangedListener(LoginFieldWatcher(this, 0))
        bindings.etSocName.addTextChangedListener(LoginFieldWatcher(this, 1))

        bindings.btnLogin.setOnClickListener(LoginClickListener(this, 0))
        bindings.btnValiderParam.setOnClickListener(LoginClickListener(this, 1))
        bindings.imgSettings.setOnClickListener(LoginClickListener(this, 2))
        bindings.imgClose.setOnClickListener(LoginClickListener(this, 3))
        bindings.btnTestConnexion.setOnClickListener(LoginClickListener(this, 4))

        // The observers are tied to this activity's lifecycle, so states reach the handlers only
        // while it is started.
        viewModel.loginDataSate.observe(this) { LoginStateHandler(0, this).invoke(it) }
        viewModel.testConnexionDataSate.observe(this) { LoginStateHandler(1, this).invoke(it) }
        viewModel.loadingGlobalAuthDataState.observe(this) { LoginStateHandler(2, this).invoke(it) }

        // Chargement des utilisateurs ; sans serveur joignable on ouvre les paramètres
        viewModel.viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the binding can be touched directly
            // once the suspend call returns.
            try {
                contextApp.loadNotAuthenticatedData()
                // Assigning the context again after the load makes the binding refresh its views
                // from the loaded data.
                bindings.appContext = contextApp
            } catch (e: Exception) {
                // A null message is shown as the text "null".
                e.message.toString().toast(this@LoginActivity)
                onConfigClick()
            }
        }
    }

    fun showProgressDialog(message: String) {
        progressDialog = ProgressDialog(this).apply {
            setMessage(message)
            // Back presses and outside taps cannot close the dialog; it stays until it is
            // dismissed through progressDialog.
            setCancelable(false)
            show()
        }
    }

    fun onConfigClick() {
        // Swaps the two panels: whichever of settings and login is visible is hidden and the other
        // is shown.
        val settings = !bindings.llSettings.isVisible
        bindings.llSettings.isVisible = settings
        bindings.llLogin.isVisible = !settings
    }
}
