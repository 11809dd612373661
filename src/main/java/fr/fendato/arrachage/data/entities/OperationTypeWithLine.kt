/*
 * Couples an operation type with its line, shows the type's designation as text, and adds list
 * navigation and a validation check over these pairs.
 */
package fr.fendato.arrachage.data.entities

import fr.fendato.arrachage.data.entities.OperationLine.Companion.isValidated

data class OperationTypeWithLine(val operationType: OperationType, val operationLine: OperationLine){

    override fun toString(): String {
        return operationType.operationDesignation
    }

    companion object {
        // Returns null for the first operation of the list
        fun List<OperationTypeWithLine>.getPreviousOperation(
            operationTypeWithLine: OperationTypeWithLine?
        ): OperationTypeWithLine? {
            // Equality covers both type and line, so the same type with a different line does not
            // match.
            val previousOperation = indexOf(operationTypeWithLine).let {
                if (it == 0) return null
                else this[it - 1]
            }
            return previousOperation
        }

        fun OperationTypeWithLine.isValidated() =
            operationLine.isValidated()
    }
}
