/*
 * Pairs a field id with its order, both integers read by Gson.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class DisplayedFields(
    @SerializedName("Id") val id: Int,
    @SerializedName("Order") val order: Int
)
