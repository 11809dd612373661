/*
 * Filters a LabelledArrayAdapter's items by typed text, matching case-insensitively anywhere in
 * each item's label. Android's Filter runs performFiltering off the UI thread and then
 * publishResults on it. publishResults replaces the adapter's visible list and refreshes the
 * views, while allValues is only read.
 */
package app.spinner

import android.widget.Filter
import app.filters.LabelledArrayAdapter
import java.util.ArrayList
import java.util.Locale

class SpinnerAdapterFilter<T>(val adapter: LabelledArrayAdapter) : Filter() {

    /**
     * Every mode branch, including else, returns the item's label with null mapped to an empty
     * string.
     */
    override fun convertResultToString(resultValue: Any): CharSequence {
        return when (adapter.mode) {
            0 -> adapter.labelFor(resultValue as T) ?: ""
            1 -> adapter.labelFor(resultValue as T) ?: ""
            2 -> adapter.labelFor(resultValue as T) ?: ""
            else -> adapter.labelFor(resultValue as T) ?: ""
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        val adapterN = adapter
        // A null or empty constraint shows every item, so clearing the text restores the full
        // list.
        if (constraint.isNullOrEmpty()) {
            results.values = adapterN.allValues
            results.count = adapterN.allValues.size
            return results
        }
        // Locale.ROOT on both sides keeps matching independent of device language; "Ap" matches
        // the label "Grape".
        val filter = constraint.toString().lowercase(Locale.ROOT)

        val filtered = ArrayList<T>()
        for (item in adapterN.allValues) {
            val itemCompareStr = adapterN.labelFor(item).lowercase(Locale.ROOT)

            if (itemCompareStr.contains(filter)) {
                filtered.add(item as T)
            }
        }

        results.values = filtered
        results.count = filtered.size
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.visibleValues = results.values as List<T>
        adapter.notifyDataSetChanged()
    }

}
