package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * There is no toString override, so the text form lists both code and designation.
 */
data class Emplacement(
    @b_2("Empcode") val code: String,
    @b_2("Empdesignation") val designation: String
)
