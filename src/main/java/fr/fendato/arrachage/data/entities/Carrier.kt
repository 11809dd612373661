package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * A carrier code with its designation; equality and hashing use both fields.
 */
data class Carrier(
    @b_2("Carcode") val code: String,
    @b_2("Cardesignation") val designation: String
)
