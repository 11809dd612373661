/*
 * Sends a username and password to the login endpoint and returns the raw Retrofit response,
 * leaving success and body checks to the caller.
 */
package fr.fendato.arrachage.data.repositories

import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.repositories.modeles.LoginResponse

import javax.inject.Inject

import retrofit2.Response

class LoginRepository @Inject constructor ( private val api: Api){
    suspend fun login(username : String, password : String) : Response<LoginResponse> {
        val params = HashMap<String, String>().apply {
            put("Username", username)
            put("Password", password)
        }
        return api.getApi().login(params)
    }

}
