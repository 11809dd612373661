/*
 * Holds eleven mutable strings, each starting from a French default label, so a caller may
 * override any one by name.
 */
package fr.fendato.arrachage.data.dataobjects

/**
 * Equality, hashing and copy use all eleven values, since every field sits in the constructor.
 */
data class OrdDesignCriteriaFields(
    var pointer: String = "Pointeur d'édition 1",
    var pointer2: String = "Pointeur d'édition 2",
    var pointer3: String = "Pointeur d'édition 3",
    var pointer4: String = "Pointeur d'édition 4",
    var pointer5: String = "Pointeur d'édition 5",
    var numeric: String = "Numérique 1 ligne",
    var odlHortiPassArtProducteur: String = "Texte 1 Ligne",
    var odlHortiPassArtJardinerie: String = "Texte 2 Ligne",
    var criteria1: String = "Critères 1",
    var criteria2: String = "Critères 2",
    var criteria3: String = "Critères 3"
)
