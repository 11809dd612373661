package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * A separate type, so it never equals OrdCriteria1 or OrdCriteria2 with the same values.
 */
data class OrdCriteria3(
    @b_2("Parcodeparam")
    val code: String,
    @b_2("Pardesignation")
    val designation: String,
)
