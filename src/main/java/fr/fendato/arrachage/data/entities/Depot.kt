package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * A depot parameter code with its designation; equality compares both fields.
 */
data class Depot(
    @b_2("Parcodeparam") val code: String,
    @b_2("Pardesignation") val designation: String
)
