/*
 * Pairs a numeric status code with its designation text, compared by both fields.
 */
package fr.fendato.arrachage.data.dataobjects

data class CommandeStatus(
    val code: Int,
    val designation: String
)
