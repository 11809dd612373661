/*
 * Gson-mapped code and designation pair, read from the Parcodeparam and Pardesignation keys.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class OrdCriteria1(
    @SerializedName("Parcodeparam")
    val code: String,
    @SerializedName("Pardesignation")
    val designation: String,
)
