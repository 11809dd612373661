/*
 * Persists app settings in the default SharedPreferences: the API base URL, the company code, and
 * the user's checkbox lists for filters, sorting and other choices. Each list is stored as a JSON
 * string built with Gson. Each list getter parses the saved JSON and, when it holds items, merges
 * them into a caller-supplied default list; otherwise it returns those defaults unchanged. Every
 * write uses apply, so the new value is visible in memory at once and is written to disk in the
 * background.
 */
package fr.fendato.arrachage.data

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxFilterItem
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxFilterItem.Companion.toGroupedCheckBoxItem
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxSortItem
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxSortItem.Companion.toGroupedCheckBoxItem
import fr.fendato.arrachage.data.enums.EnumFilterFields
import fr.fendato.arrachage.data.enums.EnumSortFields

import javax.inject.Inject

class AppPreferences @Inject constructor(private val context: Context) {
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun setApiUrl(pApiUrl: String) {
        sharedPreferences.edit().putString(context.getString(R.string.pref_api_url), pApiUrl).apply()
    }

    fun getApiUrl(): String {
        // The fallback is returned when the key was never written, and the elvis also covers
        // getString yielding null.
        return sharedPreferences.getString(context.getString(R.string.pref_api_url), "https://example.com") ?: "https://example.com"
    }

    fun setApiSociety(pSociety:String){
        sharedPreferences.edit().putString(context.getString(R.string.pref_api_society),pSociety).apply()
    }

    fun getApiSociety():String{
        // An unset company reads back as an empty string, never null.
        return sharedPreferences.getString(context.getString(R.string.pref_api_society),"")?:""
    }


    fun setFilterList(filterList: List<GroupedCheckBoxItem<EnumFilterFields>>) {
        // serializeNulls writes null fields explicitly instead of dropping them, and each item is
        // first copied into a GroupedCheckBoxFilterItem holding only value, label and isChecked.
        val gson: Gson = GsonBuilder().serializeNulls().create()
        val json = gson.toJson(filterList.map{
            GroupedCheckBoxFilterItem(it.value, it.label, it.isChecked)
        })
        sharedPreferences.edit().putString(context.getString(R.string.pref_filter), json).apply()
    }

    fun getFilterList(defaultFilterList: List<GroupedCheckBoxItem<EnumFilterFields>>): List<GroupedCheckBoxItem<EnumFilterFields>> {
        val gson: Gson = GsonBuilder().serializeNulls().create()
        val json = sharedPreferences.getString(context.getString(R.string.pref_filter), "")
        val type = object : TypeToken<List<GroupedCheckBoxFilterItem>>() {}.type
        // With nothing saved, Gson returns null for the empty input and the ?.map keeps it null,
        // so the defaults come back. Malformed saved JSON makes fromJson throw instead.
        val jsonCookers = gson.fromJson<List<GroupedCheckBoxFilterItem>>(json, type)?.map{
            it.toGroupedCheckBoxItem()
        }


        return if (!jsonCookers.isNullOrEmpty()) GroupedCheckBoxItem.merge(defaultFilterList, jsonCookers) else defaultFilterList
    }

    fun setSortList(sortList: List<GroupedCheckBoxItem<EnumSortFields>>) {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        val json = gson.toJson(sortList.map {
            GroupedCheckBoxSortItem(it.value, it.label, it.isChecked)
        })
        // The list is written under pref_Tri, the same key that getTriList reads, so the two
        // methods must keep using the same key.
        sharedPreferences.edit().putString(context.getString(R.string.pref_Tri), json).apply()
    }


    fun getTriList(defaultSortList: List<GroupedCheckBoxItem<EnumSortFields>>): List<GroupedCheckBoxItem<EnumSortFields>> {
        val gson: Gson = GsonBuilder().serializeNulls().create()
        val json = sharedPreferences.getString(context.getString(R.string.pref_Tri), "")
        val type = object : TypeToken<List<GroupedCheckBoxSortItem>>() {}.type
        val jsonCookers = gson.fromJson<List<GroupedCheckBoxSortItem>>(json, type)?.map {
            it.toGroupedCheckBoxItem()
        }

        return if (!jsonCookers.isNullOrEmpty()) GroupedCheckBoxItem.merge(defaultSortList, jsonCookers) else defaultSortList
    }

    /**
     * Saves a checked list (visible fields, search criteria) under [key], as getCheckList reads it.
     */
    fun setCheckList(key: String, list: List<GroupedCheckBoxItem<*>>) {
        // Unlike setFilterList, the items are serialized as they are, without a copy into a
        // concrete item class. The key comes from the caller, so getCheckList must be given the
        // same key.
        sharedPreferences.edit().putString(key, GsonBuilder().serializeNulls().create().toJson(list)).apply()
    }

    /**
     * The saved list under [key] merged into [defaultList]; [type] is the saved list's type.
     */
    fun <T> getCheckList(key: String, defaultList: List<GroupedCheckBoxItem<T>>, type: java.lang.reflect.Type): List<GroupedCheckBoxItem<T>> {
        // The caller must pass the full generic Type, for example from a TypeToken, because T is
        // erased at runtime and Gson cannot infer the element type on its own. A null or empty
        // result falls back to defaultList.
        val stored = GsonBuilder().serializeNulls().create().fromJson<List<GroupedCheckBoxItem<T>>>(sharedPreferences.getString(key, ""), type)
        return if (!stored.isNullOrEmpty()) GroupedCheckBoxItem.merge(defaultList, stored) else defaultList
    }

}
