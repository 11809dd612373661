package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

data class OrdDesignCriteria(
    @b_2("Parcodeparam")
    val code: String,
    @b_2("Pardesignation")
    val designation: String,
) {
    /**
     * Shows only the designation; equality still compares the code as well.
     */
    override fun toString(): String {
        return designation
    }
}
