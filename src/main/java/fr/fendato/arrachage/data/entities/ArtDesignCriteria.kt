package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

data class ArtDesignCriteria(
    @b_2("Parcodeparam")val code : String,
    @b_2("Pardesignation")val designation : String
) {
    /**
     * Text form shows only the designation, so entries with different codes but equal designations
     * print identically.
     */
    override fun toString(): String {
        return designation
    }
}
