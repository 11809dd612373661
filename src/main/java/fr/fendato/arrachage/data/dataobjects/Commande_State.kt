/*
 * Pairs a state designation with a numeric code, shown as designation.
 */
package fr.fendato.arrachage.data.dataobjects

data class Commande_State(val designation: String, val code: Int) {
    override fun toString(): String {
        return designation
    }
}
