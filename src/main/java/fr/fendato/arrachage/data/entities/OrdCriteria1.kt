package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * A separate type, so it never equals OrdCriteria2 or OrdCriteria3 with the same values.
 */
data class OrdCriteria1(
    @b_2("Parcodeparam")
    val code: String,
    @b_2("Pardesignation")
    val designation: String,
)
