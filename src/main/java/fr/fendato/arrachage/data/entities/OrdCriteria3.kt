/*
 * Gson-mapped code and designation pair with the same JSON keys as OrdCriteria1.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class OrdCriteria3(
    @SerializedName("Parcodeparam")
    val code: String,
    @SerializedName("Pardesignation")
    val designation: String,
)
