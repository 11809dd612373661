package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds an id with its display order; both fields take part in equality.
 */
data class DisplayedFields(
    @b_2("Id") val id: Int,
    @b_2("Order") val order: Int
)
