/*
 * Emplacement code and designation, mapped by Gson from two JSON keys.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class Emplacement(
    @SerializedName("Empcode") val code: String,
    @SerializedName("Empdesignation") val designation: String
)
