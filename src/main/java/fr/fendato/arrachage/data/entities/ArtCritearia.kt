package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Pairs a parameter code with its designation; data-class equality compares both fields.
 */
data class ArtCritearia(
    @SerializedName("Parcodeparam") val code: String,
    @SerializedName("Pardesignation") val designation: String,
) {
    // The list's criterion search puts this text in its field (3 or 8 characters) and sends it.
    override fun toString() = code
}
