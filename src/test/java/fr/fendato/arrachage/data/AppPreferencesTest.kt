/*
 * Checks that saved check-list choices are merged with the lists offered now. Saved entries keep
 * their order and check state but take today's labels. Entries no longer offered are dropped, and
 * new ones are appended. Items are compared as value, label and check triples.
 */
package fr.fendato.arrachage.data

import criteria.SearchCriterion
import fields.VisibleField
import fr.fendato.arrachage.AppTest
import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.enums.EnumSortFields
import fr.fendato.arrachage.data.repositories.OperationRepository
import fr.fendato.arrachage.ui.viewmodels.ListOperationsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A choice saved as default comes back merged into the lists the list screen offers now. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest : AppTest() {
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())
    /**
     * This is a getter, so each use builds a new view model, and saved state must come back from
     * preferences rather than memory. The society argument has no effect because AppTest has
     * already created the process-wide Api.
     */
    private val viewModel get() = ListOperationsViewModel(preferences, OperationRepository(Api.instance(stub.url(), "")))

    private fun <T> List<GroupedCheckBoxItem<T>>.seen() = map { Triple(it.value, it.label, it.isChecked) }

    @Test
    fun savedSortKeepsItsOrderAndChecksTakesTodaysLabelsDropsWhatIsGoneAddsWhatIsNew() {
        val offered = listOf(
            GroupedCheckBoxItem(EnumSortFields.N_COMMANDE, "N° commande", true),
            GroupedCheckBoxItem(EnumSortFields.CUSTOMER, "Nom client", true),
            GroupedCheckBoxItem(EnumSortFields.SECTEUR, "Secteur", false))
        // nothing saved: what is offered
        assertEquals(offered.seen(), preferences.getTriList(offered).seen())
        // Trace: saved CUSTOMER, NO_ARRANGEMENT, N_COMMANDE against offered N_COMMANDE, CUSTOMER,
        // SECTEUR gives CUSTOMER (labelled Nom client, unchecked as saved), then N_COMMANDE, then
        // the new SECTEUR. NO_ARRANGEMENT is not offered and disappears.
        preferences.setSortList(listOf(
            GroupedCheckBoxItem(EnumSortFields.CUSTOMER, "ancien libellé", false),
            GroupedCheckBoxItem(EnumSortFields.NO_ARRANGEMENT, "N° arrangement", true),
            GroupedCheckBoxItem(EnumSortFields.N_COMMANDE, "N° commande", true)))
        assertEquals(listOf(
            Triple(EnumSortFields.CUSTOMER, "Nom client", false),
            Triple(EnumSortFields.N_COMMANDE, "N° commande", true),
            Triple(EnumSortFields.SECTEUR, "Secteur", false)), preferences.getTriList(offered).seen())
    }

    @Test
    fun savedVisibleFieldsAndCriteriaComeBackAsTheirValues() {
        val fields = VisibleField.values().take(3).map { GroupedCheckBoxItem(it, it.name, false) }
        // Only the third field is saved, as checked. It comes first with its offered label,
        // followed by the two unsaved fields as offered.
        viewModel.setVisibleFields(listOf(GroupedCheckBoxItem(fields[2].value, "x", true)))
        assertEquals(listOf(Triple(fields[2].value, fields[2].label, true)) + fields.take(2).seen(),
            viewModel.bindingFilterCriteriaDefaultTypes(fields).seen())
        val criteria = SearchCriterion.values().take(2).map { GroupedCheckBoxItem(it, it.name, true) }
        // The criteria are saved directly through preferences rather than the view model, yet come
        // back in saved-first order just like the fields.
        preferences.setCheckList("pref_search_criteria", listOf(GroupedCheckBoxItem(criteria[1].value, "y", false)))
        assertEquals(listOf(Triple(criteria[1].value, criteria[1].label, false), criteria[0].let { Triple(it.value, it.label, true) }),
            viewModel.getSearchCriteriaItems(criteria).seen())
    }
}
