package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same line key as UnvalidateLine, plus a Float quantity and a String flag.
 */
data class ValidatedLine(
    @field:b_2("Oplnoorder")
    val oplnoorder: Int,
    @field:b_2("Oplnoorderline")
    val oplnoorderline: Int,
    @field:b_2("Oploperationtype")
    val oploperationtype: String,
    @field:b_2("Oplquantity")
    val oplquantity: Float,
    @field:b_2("Oplvalidate")
    val oplvalidate: String
)
