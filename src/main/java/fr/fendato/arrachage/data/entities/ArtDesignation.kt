/*
 * Pairs a code with its designation, both read by Gson from JSON keys.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class ArtDesignation(
    @SerializedName("Parcodeparam")val code : String,
    @SerializedName("Pardesignation")val designation : String
) {
    /**
     * Its text form is the designation, never the code.
     */
    override fun toString(): String {
        return designation
    }
}
