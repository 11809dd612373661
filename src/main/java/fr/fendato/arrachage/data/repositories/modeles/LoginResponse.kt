package fr.fendato.arrachage.data.repositories.modeles

import com.google.gson.annotations.SerializedName

/**
 * Both tokens are read from the capitalised JSON keys given in SerializedName.
 */
data class LoginResponse(
    @SerializedName("Token")
    val token: String,
    @SerializedName("RefreshToken")
    val refreshToken: String)
