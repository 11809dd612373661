/*
 * Carrier code and designation, mapped by Gson from two JSON keys.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class Carrier(
    @SerializedName("Carcode") val code: String,
    @SerializedName("Cardesignation") val designation: String
)
