/*
 * Depot code and designation, mapped by Gson from two JSON keys.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class Depot(
    @SerializedName("Parcodeparam") val code: String,
    @SerializedName("Pardesignation") val designation: String
)
