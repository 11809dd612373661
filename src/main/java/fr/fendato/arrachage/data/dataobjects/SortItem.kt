package fr.fendato.arrachage.data.dataobjects

import sorting.SortColumn
import sorting.SortDirection

/**
 * The column is fixed after construction; only the direction can change.
 */
data class SortItem(
    val sortItem: SortColumn,
    var sortType: SortDirection
)
