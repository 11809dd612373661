package fr.fendato.arrachage.data.repositories.modeles

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The list arrives under the JSON key "value" and is exposed as data.
 */
data class ResponseWS<T>(@JsonName("value") val data: List<T>)
