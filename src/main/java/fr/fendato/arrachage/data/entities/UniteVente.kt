/*
 * Holds a sales unit read from JSON: a required code and designation, plus an optional type code,
 * capacity, and net and gross weights held as whole numbers.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class UniteVente(
    @SerializedName("Unvcode") val unvCode: String,
    @SerializedName("UnvcodeTypeuv") val unvCodeTypeUv: String?,
    @SerializedName("Unvdesignation") val unvDesignation: String,
    @SerializedName("Unvcontenance") val unvContenance: Int?,
    @SerializedName("Unvpoidsnet") val unvPoidsNet: Int?,
    @SerializedName("Unvpoidsbrut") val unvPoidsBrut: Int?
)
