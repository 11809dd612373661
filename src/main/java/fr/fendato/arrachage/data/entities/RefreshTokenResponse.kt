/*
 * Gson fills this from the JSON "Token" key of a token-refresh reply.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @field:SerializedName("Token") val token: String
)
