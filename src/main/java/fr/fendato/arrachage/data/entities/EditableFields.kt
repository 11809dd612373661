/*
 * Holds a field id, a required value and an order, all integers read by Gson.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class EditableFields(
    @SerializedName("Id") val id: Int,
    @SerializedName("Required") val required: Int,
    @SerializedName("Order") val order: Int
)
