/*
 * Gson-mapped operation type that pairs a code and label with its displayed and editable field
 * lists. Companion extensions find an operation in a list by code, step back to the entry before a
 * given one, and fetch an editable field by id, each by first match.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class OperationType(
    @SerializedName("OperationTypeOptoperationtype")
    val operationCode: String,
    @SerializedName("OperationTypeOptdesignation")
    val operationDesignation: String ,
    @SerializedName("DisplayedFields")
    val displayedFields: List<DisplayedFields>,
    @SerializedName("EditableFields")
    val editableFields: List<EditableFields>
) {
    companion object {
        fun List<OperationType>.getOperation(code: String?): OperationType? {
            return firstOrNull { it.operationCode == code }
        }

        // Returns null for the first operation of the list
        fun List<OperationType>.getPreviousOperation(operationType: OperationType?): OperationType? {
            // The position is found with data-class equals, so an equal copy also matches; for [A,
            // B, C] and C, index 2 gives B.
            val previousOperation = indexOf(operationType).let {
                if (it == 0) return null
                else this[it - 1]
            }
            return previousOperation
        }

        fun OperationType.getEditableField(id: Int): EditableFields? {
            return editableFields.firstOrNull { it.id == id }
        }
    }

    /**
     * This reads the argument's fields, not this instance's.
     */
    fun getDisplayedField(operationType: OperationType, id: Int): DisplayedFields? {
        return operationType.displayedFields.firstOrNull { it.id == id }
    }

    fun getEditableField(operationType: OperationType, id: Int): EditableFields? {
        return operationType.editableFields.firstOrNull { it.id == id }
    }
}
