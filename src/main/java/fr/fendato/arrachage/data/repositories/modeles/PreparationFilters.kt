package fr.fendato.arrachage.data.repositories.modeles

import app.model.FilterItem

/**
 * Pairs a filter with its chosen value, which may be null.
 */
data class PreparationFilters(val filterItem: FilterItem, val value: String?)
