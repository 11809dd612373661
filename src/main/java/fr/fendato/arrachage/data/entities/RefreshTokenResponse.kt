package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Maps the capitalized "Token" JSON key, annotating the backing field.
 */
data class RefreshTokenResponse(
    @field:JsonName("Token") val token: String
)
