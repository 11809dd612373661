/*
 * Logs in with a username and password, tracking the request on status and a second phase on
 * loginResult. On success, the returned tokens and a computed expiry go into tokenStore. The
 * username is then saved to shared preferences, and criteria are loaded for that username.
 */
package app.designation

import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import data.network.ResultChecker
import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.repositories.modeles.LoginResponse

suspend fun AuthViewModel.loginCoroutine(username:String,password:String) {
    status.value = Loading
    val body = HashMap<String, String>().apply {
        this["Username"] = username
        this["Password"] = password
    }

    val response = authRepository.client.api.login(body)
    when (ResultChecker.isSuccessful(response)) {
        false -> status.value = Failure(ResultChecker.errorMessage(response))
        true -> {
            val result: LoginResponse = response.body()!!
            tokenStore.apply {
                refreshToken = result.refreshToken
                accessToken = result.token
                expiry = computeExpiry(rawExpiry)
            }
            status.value = Success(response)
            // loginResult changes only after a successful login. An exception while saving the
            // username or loading criteria becomes Failure with the exception text, while status
            // stays at Success.
            loginResult.value=Loading
            try {
                preferences.sharedPreferences.edit().putString(preferences.context.getString(R.string.PREF_LOGIN),username).apply()
                criteriaLoader.loadCriteria(username)
                loginResult.value=Success(true)
            }catch (ex:Exception){
                loginResult.value=Failure(ex.toString())
            }
        }
    }
}
