package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keyed by order number, order line and operation type; errors holds messages as strings.
 */
data class UnvalidateLine(
    @field:b_2("Errors")
    val errors: List<String>,
    @field:b_2("Oplnoorder")
    val oplnoorder: Int,
    @field:b_2("Oplnoorderline")
    val oplnoorderline: Int,
    @field:b_2("Oploperationtype")
    val oploperationtype: String
)
