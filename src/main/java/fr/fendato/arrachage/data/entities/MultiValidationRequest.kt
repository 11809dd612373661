/*
 * Holds one order line's operation type and quantity for validation; Gson writes each property
 * under its capitalized JSON key rather than the Kotlin name.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class MultiValidationRequest(
    @SerializedName("Oplnoorder") val oplnoorder: Int,
    @SerializedName("Oplnoorderline") val oplnoorderline: Int,
    @SerializedName("Oploperationtype") val oploperationtype: String,
    @SerializedName("Oplquantity") val oplquantity: Float)
