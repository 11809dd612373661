package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Code and designation are required; the type, capacity and weights may be null.
 */
data class UniteVente(
    @FieldName("Unvcode") val unvCode: String,
    @FieldName("UnvcodeTypeuv") val unvCodeTypeUv: String?,
    @FieldName("Unvdesignation") val unvDesignation: String,
    @FieldName("Unvcontenance") val unvContenance: Int?,
    @FieldName("Unvpoidsnet") val unvPoidsNet: Int?,
    @FieldName("Unvpoidsbrut") val unvPoidsBrut: Int?
)
