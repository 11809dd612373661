package fr.fendato.arrachage.data.dataobjects

/**
 * Generic model for a grouped checkbox list item: a [value], its display [label]
 * and its checked state [isChecked].
 */
open class GroupedCheckBoxItem<T>(
    val value: T,
    var label: String,
    var isChecked: Boolean
) {
    companion object {
        /**
         * Merges a [pDefault] list with a [pStored] list, comparing values with [compareFn].
         *
         * Stored items whose value matches no default item are dropped; the other stored items
         * take the label of their matching default item and keep their checked state.
         * Default items that have no stored counterpart are appended.
         */
        fun <T> merge(
            pDefault: List<GroupedCheckBoxItem<T>>,
            pStored: List<GroupedCheckBoxItem<T>>,
            compareFn: (T, T) -> Boolean = { a, b -> a == b }
        ): List<GroupedCheckBoxItem<T>> {
            // Stored items whose values are absent from the default list must be removed
            val toRemove = mutableListOf<GroupedCheckBoxItem<T>>()
            for (stored in pStored) {
                val matchIndex = pDefault.indexOfFirst { compareFn(stored.value, it.value) }
                if (matchIndex == -1) {
                    toRemove.add(stored)
                } else {
                    // Take the default label but preserve the checked state
                    stored.label = pDefault[matchIndex].label
                }
            }

            // Default items that have no corresponding stored entry need to be added explicitly
            val toAdd = pDefault.filter { item ->
                pStored.none { stored -> compareFn(item.value, stored.value) }
            }

            // Stored order is kept and missing defaults follow in default order: defaults [A, B,
            // C], stored [B checked, X] give [B checked, A, C].
            val result = pStored.toMutableList()
            // Not a data class, so removeAll matches by identity and removes exactly the collected
            // instances; duplicate stored values are both kept.
            result.removeAll(toRemove)
            result.addAll(toAdd)
            return result
        }
    }
}
