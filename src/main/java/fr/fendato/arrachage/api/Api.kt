package fr.fendato.arrachage.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Api for the whole process: every injection gets the same instance, so the url, society and
 * tokens set at login reach every repository. The Retrofit service is rebuilt when the url changes.
 */
class Api private constructor(url: String, var society: String) {
    var url: String = url
        set(value) {
            if (value != field) service = null
            field = value
        }
    var token: String = ""
    var refreshToken: String = ""
    private var userId: String = ""
    @Volatile
    private var service: ApiService? = null

    fun setUserId(pUserId: String) {
        userId = pUserId
    }

    fun getApi(): ApiService = service ?: build().also { service = it }

    private fun build(): ApiService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            if (society.isNotEmpty()) request.header(HEADER_SOCIETY, society)
            if (userId.isNotEmpty()) request.header(HEADER_USER, userId)
            chain.proceed(request.build())
        }.build()
        // Paths start with "/": only scheme, host and port of the url count
        val base = url.trim().toHttpUrl().newBuilder().encodedPath("/").build()
        return Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
    }

    companion object {
        const val HEADER_SOCIETY = "Society"
        const val HEADER_USER = "UserId"
        @Volatile
        private var INSTANCE: Api? = null

        fun instance(url: String, society: String): Api =
            INSTANCE ?: synchronized(this) { INSTANCE ?: Api(url, society).also { INSTANCE = it } }
    }
}
