package fr.fendato.arrachage.ui.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken

import criteria.SearchCriterion
import dagger.hilt.android.lifecycle.HiltViewModel
import fields.VisibleField

import fr.fendato.arrachage.data.AppPreferences
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.dataobjects.SortItem
import fr.fendato.arrachage.data.entities.ArtCritearia
import fr.fendato.arrachage.data.entities.Customer
import fr.fendato.arrachage.data.entities.MultiValidationRequest
import fr.fendato.arrachage.data.entities.MultiValidationResponse
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.data.enums.EnumFilterFields
import fr.fendato.arrachage.data.enums.EnumSortFields
import fr.fendato.arrachage.data.repositories.OperationRepository
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS
import fr.fendato.arrachage.utils.DataState
import fr.fendato.arrachage.utils.isSuccess200

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * ViewModel pour la liste des préparations, chaque préparation portant sur une commande client
 * une commande client peut comporter plusieurs préparations si articles commandés
 * et/ou en attente de préparation
 */
@HiltViewModel
class ListOperationsViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val operationRepository: OperationRepository
) : ViewModel() {

    // Jeton d'annulation associé à la requête en cours
    // Utilisé lors d'une recherche adaptable
    private var searchJob: Job? = null

    /**
     * Each request publishes Loading, then Success or Error, here. Assigning value is allowed
     * because viewModelScope runs on the main dispatcher.
     */
    val listPreparationsState: MutableLiveData<DataState<Response<ResponseWS<Preparation>>>> =
        MutableLiveData()

    val customerList: MutableLiveData<DataState<Response<ResponseWS<Customer>>>> = MutableLiveData()

    val multiValidatedPreparations: MutableLiveData<DataState<Response<MultiValidationResponse>>> =
        MutableLiveData()

    /**
     * The rows of each page loaded, and the message of a failed request, read from
     * listPreparationsState.
     */
    val preparations: MediatorLiveData<List<Preparation>> = MediatorLiveData<List<Preparation>>().apply {
        addSource(listPreparationsState) { if (it is DataState.Success) value = it.data.body()?.data ?: listOf() }
    }
    val inError: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(listPreparationsState) { if (it is DataState.Error) value = it.message }
    }

    /**
     * The customers found by the customer search, read from customerList.
     */
    val customers: MediatorLiveData<List<Customer>> = MediatorLiveData<List<Customer>>().apply {
        addSource(customerList) { if (it is DataState.Success) value = it.data.body()?.data ?: listOf() }
    }

    // Résultats des recherches par critère article (critères 1 à 21)
    val speciesResults = MutableLiveData<List<ArtCritearia>>()
    val genusResults = MutableLiveData<List<ArtCritearia>>()
    val cultivarResults = MutableLiveData<List<ArtCritearia>>()
    val rangeResults = MutableLiveData<List<ArtCritearia>>()
    val colorResults = MutableLiveData<List<ArtCritearia>>()
    val floweringResults = MutableLiveData<List<ArtCritearia>>()
    val foliageResults = MutableLiveData<List<ArtCritearia>>()
    val exposureResults = MutableLiveData<List<ArtCritearia>>()
    val hardinessResults = MutableLiveData<List<ArtCritearia>>()
    val usageResults = MutableLiveData<List<ArtCritearia>>()
    val brandResults = MutableLiveData<List<ArtCritearia>>()
    val labelResults = MutableLiveData<List<ArtCritearia>>()
    val potResults = MutableLiveData<List<ArtCritearia>>()
    val trayResults = MutableLiveData<List<ArtCritearia>>()
    val palletResults = MutableLiveData<List<ArtCritearia>>()
    val carrierResults = MutableLiveData<List<ArtCritearia>>()
    val routeResults = MutableLiveData<List<ArtCritearia>>()
    val zoneResults = MutableLiveData<List<ArtCritearia>>()
    val producerCodeResults = MutableLiveData<List<ArtCritearia>>()
    val gardenCenterCodeResults = MutableLiveData<List<ArtCritearia>>()
    val supplierCodeResults = MutableLiveData<List<ArtCritearia>>()

    private val criterionResults = listOf(
        speciesResults, genusResults, cultivarResults, rangeResults, colorResults, floweringResults,
        foliageResults, exposureResults, hardinessResults, usageResults, brandResults, labelResults,
        potResults, trayResults, palletResults, carrierResults, routeResults, zoneResults,
        producerCodeResults, gardenCenterCodeResults, supplierCodeResults
    )

    /**
     * The customer criterion runs the debounced customer search; an article criterion (SPECIES to
     * SUPPLIER_CODE, criteria 1 to 21) looks for the values whose code or designation contains
     * the text, all of them for no text.
     */
    fun search(criterion: SearchCriterion, text: String?) {
        if (criterion == SearchCriterion.CUSTOMER) {
            searchDebouncedUser(text ?: "")
            return
        }
        val number = criterion.ordinal - SearchCriterion.SPECIES.ordinal + 1
        val results = criterionResults.getOrNull(number - 1) ?: return
        viewModelScope.launch {
            val filter = text?.takeIf { it.isNotEmpty() }?.lowercase(Locale.ROOT)?.replace("'", "''")?.let {
                "contains(tolower(Parcodeparam),'$it') or contains(tolower(Pardesignation),'$it')"
            }
            operationRepository.getArtCriteria(number, filter).also { response ->
                if (response.isSuccess200()) {
                    results.value = response.body()?.data ?: listOf()
                } else {
                    inError.value = response.message()
                }
            }
        }
    }

    /**
     * Critères de recherche, avec le choix enregistré
     */
    fun getSearchCriteriaItems(defaultItems: List<GroupedCheckBoxItem<SearchCriterion>>): List<GroupedCheckBoxItem<SearchCriterion>> {
        return appPreferences.getCheckList("pref_search_criteria", defaultItems, object : TypeToken<MutableList<GroupedCheckBoxItem<SearchCriterion>>>() {}.type)
    }

    /**
     * Champs visibles des lignes, avec le choix enregistré
     */
    fun bindingFilterCriteriaDefaultTypes(defaultItems: List<GroupedCheckBoxItem<VisibleField>>): List<GroupedCheckBoxItem<VisibleField>> {
        return appPreferences.getCheckList("pref_visible_fields", defaultItems, object : TypeToken<MutableList<GroupedCheckBoxItem<VisibleField>>>() {}.type)
    }

    fun setVisibleFields(items: List<GroupedCheckBoxItem<*>>) {
        appPreferences.setCheckList("pref_visible_fields", items)
    }

    /**
     * Tris de la liste, avec le choix enregistré (getTriList); chaque colonne garde son sens.
     */
    fun getSortItems(defaultItems: List<GroupedCheckBoxItem<SortItem>>): List<GroupedCheckBoxItem<SortItem>> {
        return getTriList(defaultItems.map { GroupedCheckBoxItem(it.value.sortItem, it.label, it.isChecked) }).map { stored ->
            GroupedCheckBoxItem(defaultItems.first { it.value.sortItem == stored.value }.value, stored.label, stored.isChecked)
        }
    }

    fun setSortItems(items: List<GroupedCheckBoxItem<*>>) {
        setTriList(items.map { GroupedCheckBoxItem((it.value as SortItem).sortItem, it.label, it.isChecked) })
    }

    /**
     * Permet de récupérer les filtres de la vue Préparations pour les placer dans la vue Filtres
     */
    fun getFilterList(defaultFilterList: List<GroupedCheckBoxItem<EnumFilterFields>>): List<GroupedCheckBoxItem<EnumFilterFields>> {
        return appPreferences.getFilterList(defaultFilterList)
    }

    /**
     * Permet de sauvegarder les filtres à appliquer sur la liste des préparations
     */
    fun setFilterList(filterList: List<GroupedCheckBoxItem<EnumFilterFields>>) {
        appPreferences.setFilterList(filterList)
    }

    /**
     * Permet de récupérer les tris enregistrés de la liste des préparations
     */
    fun getTriList(defaultSortList: List<GroupedCheckBoxItem<EnumSortFields>>): List<GroupedCheckBoxItem<EnumSortFields>> {
        return appPreferences.getTriList(defaultSortList)
    }

    /**
     * Permet de sauvegarder les tris à appliquer sur la liste des préparations
     */
    fun setTriList(triList: List<GroupedCheckBoxItem<EnumSortFields>>) {
        appPreferences.setSortList(triList)
    }

    /**
     * Interroge le repository des opérations pour récupérer les préparations
     * et publie la réponse encapsulée dans un DataState pour les vues
     */
    fun getListPreparations(
        filter: String? = null,
        filterAsParam: HashMap<String, String>,
        top: Int,
        skip: Int,
        orderBy: String?
    ) {
        // Nous utilisons le "loop" du dispatcher, cela ne nécessite donc pas de créer un nouveau thread
        viewModelScope.launch {
            // Loading is set before the call, so a result that is still on screen is replaced by
            // the loading state until the new response arrives.
            listPreparationsState.value = DataState.Loading

            operationRepository.getPreparationsList(
                filter,
                filterAsParam,
                top,
                skip,
                orderBy
            ).also { response ->
                if (response.isSuccess200()) {
                    listPreparationsState.value = DataState.Success(response)
                } else {
                    // When isSuccess200 is false, only the response status message reaches the
                    // view, not the body.
                    listPreparationsState.value = DataState.Error(response.message())
                }
            }
        }
    }

    /**
     * This is only called by searchDebouncedUser, with an OData filter expression that has already
     * been built and escaped.
     */
    private fun searchUser(
        filter: String
    ) {
        // The request takes over the search token, so the next keystroke cancels it too.
        searchJob = viewModelScope.launch {
            customerList.value = DataState.Loading
            operationRepository.getCustomer(filter).also { response ->
                if (response.isSuccess200()) {
                    customerList.value = DataState.Success(response)
                } else {
                    customerList.value = DataState.Error(response.message())
                }
            }
        }
    }

    /**
     * Permet de faire une recherche adaptable sur le champ de recherche. On ne récupère en effet pas les données à chaque caractère
     * mais de manière adaptable en fonction de la frappe de l'utilisateur. Son jeton est associé à la requête et permet d'annuler la requête / coroutine
     * si l'utilisateur a encore tapé un autre caractère
     */
    fun searchDebouncedUser(
        searchText: String
    ) {
        // Annule le jeton de la recherche en cours s'il y a frappe
        searchJob?.cancel()
        // associe le jeton au traitement de requêtes pour permettre de pourvoir l'annuler au besoin
        // dans le cas par exemple où l'utilisateur serait en train de taper le mot suivant alors
        // que la requête sur le mot actuel est en cours d'exécution
        searchJob = viewModelScope.launch {
            // attend la fin de la frappe avant de lancer la recherche
            delay(1200)

            // The text is lowercased with Locale.ROOT to match tolower() on the server side. A
            // device locale such as Turkish would map "I" to a dotless i.
            searchText.lowercase(Locale.ROOT).let {
                // Inside an OData string literal, a quote is doubled. For example, "O'Neil"
                // becomes "o''neil", which keeps the literal closed.
                val tmpTextCustomer = it.replace("'", "''")
                // The filter matches when the text appears in either the name or the first name.
                val params = "contains(tolower(Cusname),'$tmpTextCustomer') OR contains(tolower(Cusfirstname),'$tmpTextCustomer')"
                searchUser(params)
            }
        }
    }

    /**
     * The whole list is sent in a single request, and a single Success or Error is published for
     * all of it.
     */
    fun setMultiValidation(preparationsToValidate: List<MultiValidationRequest>) {
        viewModelScope.launch {
            multiValidatedPreparations.value = DataState.Loading
            operationRepository.putMultipleValidation(preparationsToValidate)
                .also { response ->
                    if (response.isSuccess200()) {
                        multiValidatedPreparations.value = DataState.Success(response)
                    } else {
                        multiValidatedPreparations.value = DataState.Error(response.message())
                    }
                }
        }
    }
}
