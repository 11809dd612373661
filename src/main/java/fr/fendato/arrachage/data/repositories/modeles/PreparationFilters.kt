/*
 * Pairs a grouped checkbox item keyed by filter field with an optional value.
 */
package fr.fendato.arrachage.data.repositories.modeles

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.enums.EnumFilterFields

data class PreparationFilters(val filterItem: GroupedCheckBoxItem<EnumFilterFields>, val value: String?)
