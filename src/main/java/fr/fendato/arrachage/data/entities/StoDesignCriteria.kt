/*
 * Pairs a parameter code with the designation that toString shows, both read from JSON.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class StoDesignCriteria(
    @SerializedName("Parcodeparam") val code: String,
    @SerializedName("Pardesignation") val designation: String
) {
    override fun toString(): String = designation
}
