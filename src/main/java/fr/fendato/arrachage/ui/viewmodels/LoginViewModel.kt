/*
 * Drives the login screen through three LiveData streams the UI observes: the login result, a
 * connection test, and the loading of data after authentication. updateApi copies the saved URL
 * and society from preferences into the shared Api object. login writes the returned tokens into
 * that same object and then calls contextApp.loadAuthenticatedData().
 */
package fr.fendato.arrachage.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.fendato.arrachage.ContextApp
import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.AppPreferences
import fr.fendato.arrachage.data.entities.SoftUser
import fr.fendato.arrachage.data.repositories.ContextRepository
import fr.fendato.arrachage.data.repositories.LoginRepository
import fr.fendato.arrachage.data.repositories.modeles.LoginResponse
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS
import fr.fendato.arrachage.utils.DataState
import fr.fendato.arrachage.utils.error
import fr.fendato.arrachage.utils.isSuccess200
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response

class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val contextRepository: ContextRepository,
    private val api: Api,
    private val appPreferences: AppPreferences,
    private val contextApp: ContextApp
) : ViewModel() {
    /**
     * Goes through Loading, then either Error or Success wrapping the raw Retrofit response.
     */
    val loginDataSate = MutableLiveData<DataState<retrofit2.Response<LoginResponse>>>()
   val testConnexionDataSate = MutableLiveData<DataState<Response<ResponseWS<SoftUser>>>>()
    /**
     * Only set after a successful login; a failed login leaves it untouched.
     */
    val loadingGlobalAuthDataState = MutableLiveData<DataState<Boolean>>()
    fun updateApi()
    {
      val apiUrl = appPreferences.getApiUrl()
      val apiSoc = appPreferences.getApiSociety()

        // The stored values are assigned as they are, with no checks here.
        api.society = apiSoc
        api.url = apiUrl

    }

   fun  login(username:String,password:String)
    {
        viewModelScope.launch {
            // Set inside the coroutine, whereas testConnexion sets Loading before launching.
            loginDataSate.value= DataState.Loading
            // A server out of reach is reported like a refusal
            val loginResponse = try { loginRepository.login(username,password) } catch (e: Exception) {
                loginDataSate.value = DataState.Error(e.toString()); return@launch }

            if(!loginResponse.isSuccess200())
            {
                loginDataSate.value = DataState.Error(loginResponse.error())
            }
            else{
                // Tokens are stored before Success is posted, so observers reacting to Success
                // already find them on api.
                api.refreshToken = loginResponse.body()!!.refreshToken
                api.token = loginResponse.body()!!.token

                // Success is posted before the data load starts, so the UI sees the login succeed
                // even if loadAuthenticatedData then fails. That failure only appears on
                // loadingGlobalAuthDataState.
                loginDataSate.value = DataState.Success(loginResponse)


                // On va charger ici toutes les données nécessaires
                loadingGlobalAuthDataState.value = DataState.Loading
                try {
                    contextApp.loadAuthenticatedData()
                    loadingGlobalAuthDataState.value = DataState.Success(true)
                } catch (e: Exception) {
                    loadingGlobalAuthDataState.value = DataState.Error(e.toString())
                }

            }


        }
    }


    /**
     * Tests the connection by requesting the soft users; only a 200 status counts as success.
     */
    fun testConnexion()
    {
        testConnexionDataSate.value= DataState.Loading
        viewModelScope.launch {
            // An exception becomes Error with its text, while a non-200 response carries the
            // message from error().
            val response = try { contextRepository.getSoftUsers() } catch (e: Exception) {
                testConnexionDataSate.value = DataState.Error(e.toString()); return@launch }
            if (response.isSuccess200()) {
                testConnexionDataSate.value= DataState.Success(response)

            } else {
                testConnexionDataSate.value = DataState.Error(response.error())

            }
        }
    }
}
