/*
 * Unwraps a JSON envelope whose list sits under the key "value".
 */
package fr.fendato.arrachage.data.repositories.modeles

import com.google.gson.annotations.SerializedName

data class ResponseWS<T>(@SerializedName("value") val data: List<T>)
