/*
 * Describes one order line reported as not validated, with its error messages; Gson maps the
 * capitalised JSON fields onto read-only properties.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class UnvalidateLine(
    @field:SerializedName("Errors")
    val errors: List<String>,
    @field:SerializedName("Oplnoorder")
    val oplnoorder: Int,
    @field:SerializedName("Oplnoorderline")
    val oplnoorderline: Int,
    @field:SerializedName("Oploperationtype")
    val oploperationtype: String
)
