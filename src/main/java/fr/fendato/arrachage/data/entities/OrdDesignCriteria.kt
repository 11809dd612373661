/*
 * Gson-mapped code and designation pair whose toString returns only the designation, so rendering
 * it as text shows the label instead of the data-class dump.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class OrdDesignCriteria(
    @SerializedName("Parcodeparam")
    val code: String,
    @SerializedName("Pardesignation")
    val designation: String,
) {
    override fun toString(): String {
        return designation
    }
}
