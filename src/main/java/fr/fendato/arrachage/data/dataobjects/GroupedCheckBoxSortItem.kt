/*
 * Holds one sort checkbox entry keyed by a sort field, convertible into the generic grouped
 * checkbox item.
 */
package fr.fendato.arrachage.data.dataobjects

import fr.fendato.arrachage.data.enums.EnumSortFields

data class GroupedCheckBoxSortItem(
    val value: EnumSortFields,
    val label: String,
    var isChecked: Boolean
) {
    companion object {
        /**
         * Copies the checked state at call time, so later changes to this item's isChecked don't
         * reach the result.
         */
        fun GroupedCheckBoxSortItem.toGroupedCheckBoxItem(): GroupedCheckBoxItem<EnumSortFields> {
            return GroupedCheckBoxItem(value = this.value, label = this.label, isChecked = this.isChecked)
        }
    }
}
