/*
 * Gson-mapped record of three strings read from the Socparam, Socuser and Socvalue keys.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class ParamSoc(
    @SerializedName("Socparam")
    val socParam: String,
    @SerializedName("Socuser")
    val socUser: String,
    @SerializedName("Socvalue")
    val socValue: String,
)
