package fr.fendato.arrachage.data.repositories.modeles

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both tokens are read from the capitalised JSON keys given in JsonName.
 */
data class LoginResponse(
    @JsonName("Token")
    val token: String,
    @JsonName("RefreshToken")
    val refreshToken: String)
