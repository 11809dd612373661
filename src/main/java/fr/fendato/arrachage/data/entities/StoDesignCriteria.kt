package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as FieldName

data class StoDesignCriteria(
    @FieldName("Parcodeparam") val code: String,
    @FieldName("Pardesignation") val designation: String
) {
    /**
     * Any text rendering of this object shows the designation, never the code.
     */
    override fun toString(): String = designation
}
