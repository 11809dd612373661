/*
 * Pairs a fixed sort field with a direction that may change.
 */
package fr.fendato.arrachage.data.dataobjects

import fr.fendato.arrachage.data.enums.EnumSortFields
import sorting.SortDirection

data class SortItem(
    val sortItem: EnumSortFields,
    var sortType: SortDirection
)
