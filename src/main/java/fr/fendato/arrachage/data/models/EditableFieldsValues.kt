/*
 * Holds nine optional editable values, all null by default, which callers set one by one and clear
 * together through reset.
 */
package fr.fendato.arrachage.data.models

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock
import fr.fendato.arrachage.data.entities.Depot
import fr.fendato.arrachage.data.entities.Emplacement

class EditableFieldsValues(
    var qty: Float? = null,
    var comment: String? = null,
    var lot: AdvancedSearchLotStock? = null,
    var site: Depot? = null,
    var secteur: Emplacement? = null,
    var numRang: Int? = null,
    var numOrder: Int? = null,
    var numQuai: String? = null,
    var numBenne: String? = null,
) {
    /**
     * Sets every field back to its constructor default of null, so the same instance reads as
     * newly built.
     */
    fun reset() {
        qty = null
        comment = null
        lot = null
        site = null
        secteur = null
        numRang = null
        numOrder = null
        numQuai = null
        numBenne = null

    }
}
