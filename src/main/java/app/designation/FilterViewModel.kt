/*
 * Reads saved list settings from the app preferences and applies them to an incoming list. Each
 * apply method takes the same path: it fetches a JSON string stored under a key named in resources
 * and parses it with Gson into a list of GroupedCheckBoxItem. Only when that parse gives a
 * non-empty list does it combine the result with the input through GroupedCheckBoxItem.merge.
 * Sort, location and depot settings merge by GroupedCheckBoxItem::key, while saved filters and
 * visible fields use the merge overload without a key. The methods share no state between calls,
 * can run in any order and never write preferences.
 */
package app.designation

import androidx.lifecycle.B_2
import androidx.lifecycle.U_2
import app.filters.AdapterCallbackState
import app.preferences.AppPreferences
import app.repository.OperationRepository
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem

/**
 * appPreferences supplies both the stored JSON strings and, through its resources, the keys they
 * are saved under.
 */
class FilterViewModel(val appPreferences: AppPreferences, val operationRepository: OperationRepository) : U_2() {
    val liveDataB = B_2<List<*>>()
    val liveDataD = B_2<List<*>>()
    val liveDataF = B_2<List<*>>()
    val liveDataG = B_2<List<*>>()
    val liveDataH = B_2<List<*>>()
    val liveDataI = B_2<List<*>>()
    val liveDataJ = B_2<List<*>>()
    val liveDataK = B_2<List<*>>()
    val liveDataL = B_2<List<*>>()
    val liveDataM = B_2<List<*>>()

    val liveDataN = B_2<List<*>>()
    val liveDataO = B_2<List<*>>()
    val liveDataP = B_2<List<*>>()

    val liveDataQ = B_2<List<*>>()
    val liveDataR = B_2<List<*>>()
    val liveDataS = B_2<List<*>>()

    val liveDataT = B_2<List<*>>()
    val liveDataU = B_2<List<*>>()
    val liveDataV = B_2<List<*>>()
    val liveDataW = B_2<List<*>>()
    val liveDataX = B_2<List<*>>()
    val liveDataY = B_2<List<*>>()
    val liveDataZ = B_2<List<*>>()

    val liveDataE = B_2<List<*>>()
    
    var callbackState : AdapterCallbackState? = null

    /**
     * Returns the input list itself when no sort setting applies; for example, a stored "[]"
     * parses to an empty list, so the same list comes back unchanged.
     */
    fun applyTriList(list : ArrayList<*>) : List<*> {
        var newList: List<*> = list
        val builder = GsonBuilder()
        builder.g = true
        val gson = builder.create()
        val prefs = appPreferences.preferences
        val triListPrefString = prefs.getString(appPreferences.resources.getString(R.string.preference_key_tri_type), "")
        // Kept nullable so that the catch below can leave it unset, which falls through to
        // returning the unchanged input.
        var toMerge: List<GroupedCheckBoxItem>? = null
        try {
            // The anonymous TypeToken subclass carries the generic element type to Gson, so the
            // elements are built as GroupedCheckBoxItem objects rather than as generic maps.
            toMerge = gson.fromJson(triListPrefString, TypeToken.get(object : TypeToken<List<GroupedCheckBoxItem>>() {}.type)) as List<GroupedCheckBoxItem>?
        } catch (e: Exception) {
            // an unreadable stored value is treated as no sort
        }
        if(toMerge!=null && !toMerge.isEmpty()  ) {
            newList = GroupedCheckBoxItem.merge(list, toMerge, GroupedCheckBoxItem::key)
        }

        return newList
    }

    fun applyEmplacementExclusions(list : ArrayList<*>) : List<*> {
        var newList: List<*> = list
        val builder = GsonBuilder()
        builder.g = true
        val gson = builder.create()
        val prefs = appPreferences.preferences
        // The default here is null rather than empty; Gson returns null for a null string, so a
        // missing preference skips the merge.
        val emplacementToExcludePrefString = prefs.getString(appPreferences.resources.getString(R.string.preference_key_emplacement_to_exclude), null)
        // Unlike applyTriList, this parse is not guarded, so a malformed stored string makes Gson
        // throw and the exception reaches the caller.
        val toMerge = gson.fromJson(emplacementToExcludePrefString, TypeToken.get(object : TypeToken<List<GroupedCheckBoxItem>>() {}.type)) as List<GroupedCheckBoxItem>?
        if(toMerge!=null && !toMerge.isEmpty()  ) {
            newList = GroupedCheckBoxItem.merge(list, toMerge, GroupedCheckBoxItem::key)
        }
        return newList
    }

    fun applyDepotExclusions(list : ArrayList<*>) : List<*> {
        var newList: List<*> = list
        val builder = GsonBuilder()
        builder.j = true
        builder.g = true
        val gson = builder.create()
        val prefs = appPreferences.preferences
        // Follows the same flow as applyEmplacementExclusions but reads the depot key, and the
        // builder gets one extra flag set before create.
        val depotToExcludePrefString = prefs.getString(appPreferences.resources.getString(R.string.preference_key_depot_to_exclude), null)
        // As in applyEmplacementExclusions, a malformed stored string throws out of this method.
        val toMerge = gson.fromJson(depotToExcludePrefString, TypeToken.get(object : TypeToken<List<GroupedCheckBoxItem>>() {}.type)) as List<GroupedCheckBoxItem>?
        if(toMerge!=null && !toMerge.isEmpty()  ) {
            newList = GroupedCheckBoxItem.merge(list, toMerge, GroupedCheckBoxItem::key)
        }
        return newList
    }

    fun applyFilters(list : ArrayList<*>) : List<*> {
        var newList: List<*> = list
        val builder = GsonBuilder()
        builder.g = true
        val gson = builder.create()
        val prefs = appPreferences.preferences
        val filterListPrefString = prefs.getString(appPreferences.resources.getString(R.string.preference_key_save_apply_filter), "")
        var toMerge = gson.fromJson(filterListPrefString, TypeToken.get(object : TypeToken<List<GroupedCheckBoxItem>>() {}.type)) as List<GroupedCheckBoxItem>?
        if (toMerge!=null &&!toMerge.isEmpty()) {
            // Uses the merge overload without a key selector, unlike the sort and exclusion
            // methods above.
            newList = GroupedCheckBoxItem.merge(list, toMerge)
        }
        return newList
    }

    fun applyVisibleFields(list : ArrayList<*>) : List<*> {
        var newList: List<*> = list
        val builder = GsonBuilder()
        builder.g = true
        val gson = builder.create()
        val prefs = appPreferences.preferences
        val visibleFieldsPrefString = prefs.getString(appPreferences.resources.getString(R.string.preference_key_visible_fields), "")
        val toMerge = gson.fromJson(visibleFieldsPrefString, TypeToken.get(object : TypeToken<List<GroupedCheckBoxItem>>() {}.type)) as List<GroupedCheckBoxItem>?
        if(toMerge!=null && !toMerge.isEmpty()  ) {
            // Uses the same two-argument merge as applyFilters rather than the keyed one.
            newList = GroupedCheckBoxItem.merge(list, toMerge)
        }
        return(newList)
    }


}
