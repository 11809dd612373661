package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality compares parameter, user and value, so entries differing in any one are distinct.
 */
data class ParamSoc(
    @b_2("Socparam")
    val socParam: String,
    @b_2("Socuser")
    val socUser: String,
    @b_2("Socvalue")
    val socValue: String,
)
