/*
 * Describes one order line reported as validated; Gson maps its capitalised JSON fields, including
 * a float quantity and a text validation value, onto read-only properties.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class ValidatedLine(
    @field:SerializedName("Oplnoorder")
    val oplnoorder: Int,
    @field:SerializedName("Oplnoorderline")
    val oplnoorderline: Int,
    @field:SerializedName("Oploperationtype")
    val oploperationtype: String,
    @field:SerializedName("Oplquantity")
    val oplquantity: Float,
    @field:SerializedName("Oplvalidate")
    val oplvalidate: String
)
