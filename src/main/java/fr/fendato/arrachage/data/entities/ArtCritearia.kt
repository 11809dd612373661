package fr.fendato.arrachage.data.entities

import J2.b_2

/**
 * Pairs a parameter code with its designation; data-class equality compares both fields.
 */
data class ArtCritearia(
    @b_2("Parcodeparam") val code: String,
    @b_2("Pardesignation") val designation: String,
)
