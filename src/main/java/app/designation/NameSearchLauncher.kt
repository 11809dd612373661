/*
 * Waits 1200 ms, builds a customer name filter from the typed text, then starts the loader in
 * viewModelScope.
 */
package app.designation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SearchViewModel.NameSearchLauncher(rawName: String) {
    delay(1200)

    val capitalized  = rawName.lowercase()
    // Doubling single quotes keeps a name such as o'neil, sent as o''neil, inside the quoted
    // filter literal.
    val specialChar = capitalized.replace("'","''")

    // --- définition du filtre sur les champs Cusname et et Cusfirstname
    val filterFirstName = "contains(tolower(Cusfirstname),'$specialChar')"
    val filterName = "contains(tolower(Cusname),'$specialChar')"
    val filterTotal = "($filterName OR $filterFirstName) AND Cusnotinlist eq 0"

    viewModelScope.launch { NameSearchLoader(filterTotal) }
}
