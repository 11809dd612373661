package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike DisplayedFields, this carries required as an Int beside id and order; equality compares
 * all three.
 */
data class EditableFields(
    @b_2("Id") val id: Int,
    @b_2("Required") val required: Int,
    @b_2("Order") val order: Int
)
