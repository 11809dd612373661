/*
 * Holds one filter checkbox entry keyed by a filter field, convertible into the generic grouped
 * checkbox item.
 */
package fr.fendato.arrachage.data.dataobjects

import fr.fendato.arrachage.data.enums.EnumFilterFields

data class GroupedCheckBoxFilterItem(
    val value: EnumFilterFields,
    val label: String,
    var isChecked: Boolean
) {
    companion object {
        /**
         * Copies the checked state at call time, so later changes to this item's isChecked don't
         * reach the result.
         */
        fun GroupedCheckBoxFilterItem.toGroupedCheckBoxItem(): GroupedCheckBoxItem<EnumFilterFields> {
            return GroupedCheckBoxItem(value = this.value, label = this.label, isChecked = this.isChecked)
        }
    }
}
