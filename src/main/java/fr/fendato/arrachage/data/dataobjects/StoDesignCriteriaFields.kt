/*
 * Holds five mutable strings with French default labels, compared by value as a data class.
 */
package fr.fendato.arrachage.data.dataobjects

data class StoDesignCriteriaFields(
    var secteur: String = "Secteur",
    var criteria1: String = "Critères 1",
    var criteria2: String = "Critères 2",
    var criteria3: String = "Critères 3",
    var criteria1Site: String = "Critères 1 Site"
)
