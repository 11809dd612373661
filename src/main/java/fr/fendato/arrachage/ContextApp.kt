/*
 * Holds the app-wide reference data fetched through ContextRepository, and builds from it the
 * labelled option lists for sorting, filtering, search criteria and visible fields.
 * loadNotAuthenticatedData fills the user list and selects its first user. loadAuthenticatedData
 * then fetches the lookup tables one after another and copies server-supplied designations into
 * the three design-criteria objects. The list builders read those designation properties on each
 * call, so server labels appear only in lists built after loadAuthenticatedData has returned;
 * lists built before that carry the defaults the criteria objects start with. Every load step
 * throws on a non-200 response, which stops the sequence at that point.
 */
package fr.fendato.arrachage

import android.content.Context

import criteria.SearchCriterion
import fields.VisibleField
import sorting.SortDirection

import fr.fendato.arrachage.data.dataobjects.ArtDesignCriteriaFields
import fr.fendato.arrachage.data.dataobjects.CommandeStatus
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.dataobjects.OrdDesignCriteriaFields
import fr.fendato.arrachage.data.dataobjects.SortItem
import fr.fendato.arrachage.data.dataobjects.StoDesignCriteriaFields
import fr.fendato.arrachage.data.entities.ArtFamily
import fr.fendato.arrachage.data.entities.ArtPresentation
import fr.fendato.arrachage.data.entities.Carrier
import fr.fendato.arrachage.data.entities.Depot
import fr.fendato.arrachage.data.entities.Emplacement
import fr.fendato.arrachage.data.entities.OperationType
import fr.fendato.arrachage.data.entities.OrdCriteria1
import fr.fendato.arrachage.data.entities.OrdCriteria2
import fr.fendato.arrachage.data.entities.OrdCriteria3
import fr.fendato.arrachage.data.entities.ParamSoc
import fr.fendato.arrachage.data.entities.SoftUser
import fr.fendato.arrachage.data.entities.UniteVente
import fr.fendato.arrachage.data.enums.EnumFilterFields
import fr.fendato.arrachage.data.enums.EnumSortFields
import fr.fendato.arrachage.data.repositories.ContextRepository
import fr.fendato.arrachage.utils.error
import fr.fendato.arrachage.utils.isSuccess200

import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every injection point receives the same instance, so the lists and the selected
 * user assigned here are state shared by every caller that injects it; a write made by one caller
 * is seen by all the others.
 */
@Singleton
class ContextApp @Inject constructor(
    private val pContext: Context,
    private val contextRepository: ContextRepository
) {
    /**
     * Null until initUsers runs; after that it is the first element of softUsers, because
     * initUsers sets both together.
     */
    var selectedUser: SoftUser? = null
    /**
     * Replaced as a whole, not appended to, each time initUsers runs. It starts as an empty list,
     * so a reader that runs before loading sees no users rather than null.
     */
    var softUsers: List<SoftUser> = ArrayList()
    /**
     * Assigned inside loadAuthenticatedData only when the ParamSoc filter string is non-blank.
     * Otherwise it keeps its current value, which is the empty list at start.
     */
    var paramSoc: List<ParamSoc> = ArrayList()
    /**
     * This list and the lookup lists that follow start empty, and each is replaced by one
     * successful fetch in loadAuthenticatedData. A failed fetch throws before the assignment, so
     * the list keeps its prior contents.
     */
    var operationTypes: List<OperationType> = ArrayList()
    var artPresentations: List<ArtPresentation> = ArrayList()
    var artFamilies: List<ArtFamily> = ArrayList()
    var emplacement: List<Emplacement> = ArrayList()
    var uniteVente: List<UniteVente> = ArrayList()
    var carriers: List<Carrier> = ArrayList()
    var depots: List<Depot> = ArrayList()
    var ordCriteria1s: List<OrdCriteria1> = ArrayList()
    var ordCriteria2s: List<OrdCriteria2> = ArrayList()
    var ordCriteria3s: List<OrdCriteria3> = ArrayList()
    /**
     * Declared var, while the two below are val. loadAuthenticatedData mutates its properties in
     * place rather than replacing the object, and any property the server sends no non-empty
     * designation for keeps its default from OrdDesignCriteriaFields().
     */
    var ordDesignCriteriaFields : OrdDesignCriteriaFields= OrdDesignCriteriaFields()
    /**
     * Mutated in place from the article design-criteria response. Its properties supply labels to
     * the filter, search and visible-field lists.
     */
    val artDesignCriteriaFields : ArtDesignCriteriaFields = ArtDesignCriteriaFields()
    /**
     * Mutated in place from the stock design-criteria response. secteur is read by every list
     * builder, and criteria1Site by getVisibleFieldItems.
     */
    val stoDesignCriteriaFields : StoDesignCriteriaFields = StoDesignCriteriaFields()

    /**
     * Fixed pairs of status code and label, not loaded from the server. The code -1, labelled
     * "Tous", comes first, followed by codes 0 to 50 in ascending steps of ten.
     */
    val orderStatuses: List<CommandeStatus> = listOf(
        CommandeStatus(-1, "Tous"),
        CommandeStatus(0, "Saisie"),
        CommandeStatus(10, "Validée"),
        CommandeStatus(20, "En préparation"),
        CommandeStatus(30, "A expédier"),
        CommandeStatus(40, "Expédiée"),
        CommandeStatus(50, "Livrée")
    )

    /**
     * Only forwards the id to the repository; this instance keeps no copy of the id that was set.
     */
    fun setUserId(pUserId : String){
        contextRepository.setUserId(pUserId)
    }


    /**
     * Fetches only the user list. On success, initUsers stores the list and selects its first
     * element. On any other outcome, the repository's error text is thrown as a plain Exception,
     * and softUsers and selectedUser stay unchanged.
     */
    suspend fun loadNotAuthenticatedData(){

        var softUserResponse = contextRepository.getSoftUsers()
        if(softUserResponse.isSuccess200())
            // The !! turns a null body into a NullPointerException even after the status check has
            // passed; data is the user list held inside the response body.
            initUsers(softUserResponse.body()!!.data)
        else
            throw(Exception(softUserResponse.error()))

    }
    private fun provideParamSocFilter():String{
        return ""

    }


    /**
     * Fetches each table in a fixed sequence, awaiting each call before starting the next. The
     * first non-200 response throws, so tables fetched earlier in the sequence are already
     * replaced while later ones keep their previous values. The three design-criteria blocks run
     * last, so a failure in one of them leaves all the plain lookup lists already refreshed.
     */
    suspend fun loadAuthenticatedData(){
        var selectionCriteria = provideParamSocFilter()

        // isNotBlank also rejects strings made only of whitespace, so getParamSoc runs only for a
        // filter that contains visible characters.
        if(selectionCriteria.isNotBlank()){
            var paramSocResponse = contextRepository.getParamSoc(selectionCriteria)
            if(paramSocResponse.isSuccess200())
                paramSoc = paramSocResponse.body()!!.data
            else
                throw(Exception(paramSocResponse.error()))
        }

        // The body of this response is the list itself, unlike the other responses, which read
        // .data from their body.
        var operationTypeResponse = contextRepository.getOperationType()
        if(operationTypeResponse.isSuccess200())
            operationTypes = operationTypeResponse.body()!!
        else
            throw(Exception(operationTypeResponse.error()))

        // Article presentations are stored here as a list. Their display label,
        // presentationArticle, comes separately from the article design-criteria block further
        // down.
        var artPresentationResponse = contextRepository.getArtPresentation()
        if(artPresentationResponse.isSuccess200())
            artPresentations = artPresentationResponse.body()!!.data
        else
            throw(Exception(artPresentationResponse.error()))

        var artFamilyResponse = contextRepository.getArtFamily()
        if(artFamilyResponse.isSuccess200())
            artFamilies = artFamilyResponse.body()!!.data
        else
            throw(Exception(artFamilyResponse.error()))

        var emplacementResponse = contextRepository.getEmplacement()
        if(emplacementResponse.isSuccess200())
            emplacement = emplacementResponse.body()!!.data
        else
            throw(Exception(emplacementResponse.error()))

        var uniteVenteResponse = contextRepository.getUniteVente()
        if(uniteVenteResponse.isSuccess200())
            uniteVente = uniteVenteResponse.body()!!.data
        else
            throw(Exception(uniteVenteResponse.error()))

        var uniteVenteResponse2 = contextRepository.getUniteVente()
        if(uniteVenteResponse2.isSuccess200())
            uniteVente = uniteVenteResponse2.body()!!.data
        else
            throw(Exception(uniteVenteResponse2.error()))

        var carrierResponse = contextRepository.getCarriers()
        if(carrierResponse.isSuccess200())
            carriers = carrierResponse.body()!!.data
        else
            throw(Exception(carrierResponse.error()))

        // Depots, like carriers, are stored exactly as returned, with no filtering or sorting in
        // this class.
        var depotResponse = contextRepository.getDepots()
        if(depotResponse.isSuccess200())
            depots = depotResponse.body()!!.data
        else
            throw(Exception(depotResponse.error()))

        // The three order-criteria tables are fetched separately, each into its own typed list, in
        // the order 1, 2, 3.
        var ordCriteria1Response = contextRepository.getOrdCriteria1()
        if(ordCriteria1Response.isSuccess200())
            ordCriteria1s = ordCriteria1Response.body()!!.data
        else
            throw(Exception(ordCriteria1Response.error()))

        var ordCriteria2Response = contextRepository.getOrdCriteria2()
        if(ordCriteria2Response.isSuccess200())
            ordCriteria2s = ordCriteria2Response.body()!!.data
        else
            throw(Exception(ordCriteria2Response.error()))

        var ordCriteria3Response = contextRepository.getOrdCriteria3()
        if(ordCriteria3Response.isSuccess200())
            ordCriteria3s = ordCriteria3Response.body()!!.data
        else
            throw(Exception(ordCriteria3Response.error()))

        // Each design-criteria row pairs a code with a designation. The code decides which label
        // property of ordDesignCriteriaFields is overwritten.
        var ordDesignCriteriaResponse = contextRepository.getOrdDesignCriteria()
        if(ordDesignCriteriaResponse.isSuccess200()) {
            // body()!! is reached only after the 200 check. Each row is handled on its own, so row
            // order matters only when a code is repeated.
            for (item in ordDesignCriteriaResponse.body()!!.data) {
                // There is no else branch, so rows whose code is not listed are ignored. When a
                // code appears twice, the later non-empty designation wins, because each match
                // overwrites the property. Example: the rows (CR1, "Hauteur") then (CR1, "") leave
                // criteria1 as "Hauteur".
                when (item.code) {
                    "CR1" -> {
                        // isNotEmpty keeps the default label when the server sends an empty
                        // designation. A designation made only of whitespace still passes the
                        // check and replaces the default.
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.criteria1 = item.designation
                    }
                    "CR2" -> {
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.criteria2 = item.designation
                    }
                    "CR3" -> {
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.criteria3 = item.designation
                    }
                    "F01" -> {
                        // F01 to F05 fill pointer through pointer5. getSearchCriteria uses all
                        // five as the labels of its PRINTED to INVOICED entries, while
                        // getDefaultFilterList uses pointer alone.
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.pointer = item.designation
                    }
                    "F02" -> if (item.designation.isNotEmpty()) ordDesignCriteriaFields.pointer2 = item.designation
                    "F03" -> if (item.designation.isNotEmpty()) ordDesignCriteriaFields.pointer3 = item.designation
                    "F04" -> if (item.designation.isNotEmpty()) ordDesignCriteriaFields.pointer4 = item.designation
                    "F05" -> if (item.designation.isNotEmpty()) ordDesignCriteriaFields.pointer5 = item.designation
                    "N01" -> {
                        // N01 fills numeric, which labels the NUMI_LIGNE entries of both the sort
                        // and the filter lists and the QUANTITY search criterion.
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.numeric = item.designation
                    }
                    "T01" -> {
                        // T01 and T02 fill the two odlHortiPass labels, which are shared by both
                        // sort lists, the filter list and the search criteria.
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.odlHortiPassArtProducteur = item.designation
                    }
                    "T02" -> {
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.odlHortiPassArtJardinerie = item.designation
                    }
                }

            }
        } else
            throw(Exception(ordDesignCriteriaResponse.error()))

        // Follows the same pattern as the order criteria: article codes map onto famille,
        // presentationArticle, tailleArticle, genre, espece, variety and artCritrea1 to
        // artCritrea21.
        var artDesignCriteriaResponse = contextRepository.getArtDesignCriteria()
        if(artDesignCriteriaResponse.isSuccess200()) {
            for (item in artDesignCriteriaResponse.body()!!.data) {
                // Every code is three characters: CR1 to CR9, then C10 to C21. Matching is exact,
                // so a row coded "CR10" matches no branch and is ignored.
                when (item.code) {
                    "FAM" -> {
                        // presentationArticle and tailleArticle appear in the filter, search and
                        // visible-field lists; famille appears in the filter and search lists
                        // only.
                        if (item.designation.isNotEmpty())
                            artDesignCriteriaFields.famille = item.designation
                    }
                    "PRE" -> {
                        if (item.designation.isNotEmpty())
                            artDesignCriteriaFields.presentationArticle = item.designation
                    }
                    "TAI" -> {
                        if (item.designation.isNotEmpty())
                            artDesignCriteriaFields.tailleArticle = item.designation
                    }
                    "GEN" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.genre = item.designation
                    "ESP" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.espece = item.designation
                    "VAR" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.variety = item.designation
                    "CR1" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea1 = item.designation
                    "CR2" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea2 = item.designation
                    "CR3" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea3 = item.designation
                    "CR4" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea4 = item.designation
                    "CR5" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea5 = item.designation
                    "CR6" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea6 = item.designation
                    "CR7" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea7 = item.designation
                    "CR8" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea8 = item.designation
                    "CR9" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea9 = item.designation
                    "C10" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea10 = item.designation
                    "C11" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea11 = item.designation
                    "C12" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea12 = item.designation
                    "C13" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea13 = item.designation
                    "C14" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea14 = item.designation
                    "C15" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea15 = item.designation
                    "C16" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea16 = item.designation
                    "C17" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea17 = item.designation
                    "C18" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea18 = item.designation
                    "C19" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea19 = item.designation
                    "C20" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea20 = item.designation
                    "C21" -> if (item.designation.isNotEmpty()) artDesignCriteriaFields.artCritrea21 = item.designation
                }
            }
        } else
            throw(Exception(artDesignCriteriaResponse.error()))

        // Stock criteria codes. SEC fills secteur, which every list builder reads, and DC1 fills
        // criteria1Site, which getVisibleFieldItems uses directly as a label.
        var stoDesignCriteriaResponse = contextRepository.getStoDesignCriteria()
        if(stoDesignCriteriaResponse.isSuccess200()) {
            for (item in stoDesignCriteriaResponse.body()!!.data) {
                // Only five codes are handled here. Any other stock code, including codes that the
                // article block does handle such as CR4, is ignored.
                when (item.code) {
                    "CR1" -> {
                        if(item.designation.isNotEmpty())
                            stoDesignCriteriaFields.criteria1 = item.designation
                    }
                    "CR2" -> {
                        if(item.designation.isNotEmpty())
                            stoDesignCriteriaFields.criteria2 = item.designation
                    }
                    "CR3" -> {
                        if(item.designation.isNotEmpty())
                            stoDesignCriteriaFields.criteria3 = item.designation
                    }
                    "SEC" -> {
                        if(item.designation.isNotEmpty())
                            stoDesignCriteriaFields.secteur = item.designation
                    }
                    "DC1" -> if (item.designation.isNotEmpty()) stoDesignCriteriaFields.criteria1Site = item.designation
                }
            }
        } else
            throw(Exception(stoDesignCriteriaResponse.error()))


    }

    /**
     * The list passed in must be non-empty. first() throws NoSuchElementException on an empty
     * list, and by that point softUsers has already been replaced by the empty list while
     * selectedUser keeps its old value.
     */
    fun initUsers(pSoftUsers: List<SoftUser>){
        softUsers = pSoftUsers
        selectedUser = pSoftUsers.first()
    }

    // Default sort fields; criteria labels come from the loaded designations
    fun getDefaultSortList() : MutableList<GroupedCheckBoxItem<EnumSortFields>>{
        // Builds a fresh mutable list on each call, so a caller can reorder or edit it without
        // affecting other copies. Labels are read at build time, and Kotlin strings are immutable,
        // so a list built before loadAuthenticatedData keeps the default designations even after a
        // later load. The third argument is true for the first five entries and false for the
        // rest.
        return mutableListOf(
            GroupedCheckBoxItem( EnumSortFields.N_COMMANDE,     "N° commande", true),
            GroupedCheckBoxItem( EnumSortFields.ART_DES,        "Désignation article",    true),
            GroupedCheckBoxItem( EnumSortFields.OPERATION,      "Opération",    true),
            GroupedCheckBoxItem( EnumSortFields.DATE_EXP,       "Date d’expédition", true),
            GroupedCheckBoxItem( EnumSortFields.CUSTOMER,       "Nom client",    true),
            GroupedCheckBoxItem( EnumSortFields.SECTEUR,        this.stoDesignCriteriaFields.secteur,    false),
            GroupedCheckBoxItem( EnumSortFields.NUMI_LIGNE,     this.ordDesignCriteriaFields.numeric,    false),
            GroupedCheckBoxItem( EnumSortFields.ODL_HORTIPASS_ART_PRODUCTEUR,     this.ordDesignCriteriaFields.odlHortiPassArtProducteur,    false),
            GroupedCheckBoxItem( EnumSortFields.ODL_HORTIPASS_ART_JARDINERIE,     this.ordDesignCriteriaFields.odlHortiPassArtJardinerie,    false),
            GroupedCheckBoxItem( EnumSortFields.NO_ARRANGEMENT, "N° arrangement",    false)
        )
    }

    // Default filter fields; criteria labels come from the loaded designations
    fun getDefaultFilterList() : MutableList<GroupedCheckBoxItem<EnumFilterFields>>{
        // The first nine entries pass true as the third argument and the remaining ones pass
        // false. TAILLE_ARTICLE, ART_PRES and FAMILLE take their labels from the article criteria,
        // SECTEUR_LSTOCK from the stock criteria, and the pointer, criteria, numeric and
        // odlHortiPass entries from the order criteria.
        return mutableListOf(
            GroupedCheckBoxItem(EnumFilterFields.EXP_DATE,         "Date expédition", true),
            GroupedCheckBoxItem(EnumFilterFields.DATE_PREPARATION, "Date Préparation", true),
            GroupedCheckBoxItem(EnumFilterFields.OPERATION,        "Opération", true),
            GroupedCheckBoxItem(EnumFilterFields.OPERATEUR,        "Opérateur", true),
            GroupedCheckBoxItem(EnumFilterFields.TAILLE_ARTICLE,   this.artDesignCriteriaFields.tailleArticle, true),
            GroupedCheckBoxItem(EnumFilterFields.NO_VAGUE,         "N° de vague 1", true),
            GroupedCheckBoxItem(EnumFilterFields.PRIORITE_LOT,     "Priorité lot de stock", true),
            GroupedCheckBoxItem(EnumFilterFields.NO_COMMANDE,      "N° commande", true),
            GroupedCheckBoxItem(EnumFilterFields.CUSTOMER,         "Client", true),
            GroupedCheckBoxItem(EnumFilterFields.ART_PRES,         this.artDesignCriteriaFields.presentationArticle, false),
            GroupedCheckBoxItem(EnumFilterFields.ART_LABEL,        "Libellé article", false),
            GroupedCheckBoxItem(EnumFilterFields.FAMILLE,          this.artDesignCriteriaFields.famille, false),
            GroupedCheckBoxItem(EnumFilterFields.CRITIC_DEGREE,    "Degré de criticité", false),
            GroupedCheckBoxItem(EnumFilterFields.NO_VAGUE2,        "N° de vague 2", false),
            GroupedCheckBoxItem(EnumFilterFields.POINTEUR_EDITION1,this.ordDesignCriteriaFields.pointer, false),
            GroupedCheckBoxItem(EnumFilterFields.CRITERIA1,        this.ordDesignCriteriaFields.criteria1, false),
            GroupedCheckBoxItem(EnumFilterFields.CRITERIA2,        this.ordDesignCriteriaFields.criteria2, false),
            GroupedCheckBoxItem(EnumFilterFields.CRITERIA3,        this.ordDesignCriteriaFields.criteria3, false),
            GroupedCheckBoxItem(EnumFilterFields.TRANSPORTEUR,     "Transporteur", false),
            GroupedCheckBoxItem(EnumFilterFields.NUMI_LIGNE,       this.ordDesignCriteriaFields.numeric, false),
            GroupedCheckBoxItem(EnumFilterFields.ODL_HORTIPASS_ART_PRODUCTEUR,       this.ordDesignCriteriaFields.odlHortiPassArtProducteur, false),
            GroupedCheckBoxItem(EnumFilterFields.ODL_HORTIPASS_ART_JARDINERIE,       this.ordDesignCriteriaFields.odlHortiPassArtJardinerie, false),
            GroupedCheckBoxItem(EnumFilterFields.SITE_LSTOCK,           "Site", false),
            GroupedCheckBoxItem(EnumFilterFields.SECTEUR_LSTOCK,        this.stoDesignCriteriaFields.secteur, false),
            GroupedCheckBoxItem(EnumFilterFields.COMMANDE_STATE,        "Statut de commande", false)
        )
    }

    /**
     * Search criteria of the list's filter panel, with their labels; built on each call, so the
     * labels are the last loaded designations.
     */
    fun getSearchCriteria(): ArrayList<GroupedCheckBoxItem<SearchCriterion>> {
        // Returns an ArrayList, where the two builders above return a MutableList. The entries
        // that pass true are spread through the list rather than grouped first. The displayed text
        // comes only from the second argument: for example, HEIGHT carries
        // ordDesignCriteriaFields.criteria1 and SPECIES carries artCritrea1, so changing which
        // designation labels an entry means editing its pairing here.
        return arrayListOf(
            GroupedCheckBoxItem(SearchCriterion.EXPEDITION_DATE, "Date expédition", true),
            GroupedCheckBoxItem(SearchCriterion.PREPARATION_DATE, "Date Préparation", false),
            GroupedCheckBoxItem(SearchCriterion.ORDER_NUMBER, "N° commande", true),
            GroupedCheckBoxItem(SearchCriterion.OPERATION_STATE, "Statut de commande", false),
            GroupedCheckBoxItem(SearchCriterion.HEIGHT, ordDesignCriteriaFields.criteria1, false),
            GroupedCheckBoxItem(SearchCriterion.CONDITIONING, ordDesignCriteriaFields.criteria2, false),
            GroupedCheckBoxItem(SearchCriterion.CONTAINER, ordDesignCriteriaFields.criteria3, false),
            GroupedCheckBoxItem(SearchCriterion.ORDER_REFERENCE, "N° de vague 1", true),
            GroupedCheckBoxItem(SearchCriterion.NOTE, "N° de vague 2", false),
            GroupedCheckBoxItem(SearchCriterion.QUALITY, "Transporteur", false),
            GroupedCheckBoxItem(SearchCriterion.PRINTED, ordDesignCriteriaFields.pointer, false),
            GroupedCheckBoxItem(SearchCriterion.LABELLED, ordDesignCriteriaFields.pointer2, false),
            GroupedCheckBoxItem(SearchCriterion.PREPARED, ordDesignCriteriaFields.pointer3, false),
            GroupedCheckBoxItem(SearchCriterion.SHIPPED, ordDesignCriteriaFields.pointer4, false),
            GroupedCheckBoxItem(SearchCriterion.INVOICED, ordDesignCriteriaFields.pointer5, false),
            GroupedCheckBoxItem(SearchCriterion.COLUMN, "Précision transport", false),
            GroupedCheckBoxItem(SearchCriterion.QUANTITY, ordDesignCriteriaFields.numeric, false),
            GroupedCheckBoxItem(SearchCriterion.FAMILY, "Opération", true),
            GroupedCheckBoxItem(SearchCriterion.CUSTOMER_TYPE, "Opérateur", false),
            GroupedCheckBoxItem(SearchCriterion.STOCK_ALERT, "Degré de criticité", false),
            GroupedCheckBoxItem(SearchCriterion.URGENT, "Opération précédente réalisée", false),
            GroupedCheckBoxItem(SearchCriterion.PLOT, "Benne opération précédente", false),
            GroupedCheckBoxItem(SearchCriterion.ROW, "Quai opération précédente", false),
            GroupedCheckBoxItem(SearchCriterion.CUSTOMER, "Client", true),
            GroupedCheckBoxItem(SearchCriterion.DEPOT, "Site du lot de stock", true),
            GroupedCheckBoxItem(SearchCriterion.EMPLACEMENT, stoDesignCriteriaFields.secteur, true),
            GroupedCheckBoxItem(SearchCriterion.ORDER_LINE_NUMBER, "Priorité lot de stock", false),
            GroupedCheckBoxItem(SearchCriterion.ARTICLE_DESIGNATION, "Libellé article", false),
            GroupedCheckBoxItem(SearchCriterion.ARTICLE_CODE, ordDesignCriteriaFields.odlHortiPassArtProducteur, false),
            GroupedCheckBoxItem(SearchCriterion.LOT_CODE, ordDesignCriteriaFields.odlHortiPassArtJardinerie, false),
            GroupedCheckBoxItem(SearchCriterion.SIZE, artDesignCriteriaFields.presentationArticle, false),
            GroupedCheckBoxItem(SearchCriterion.VARIETY, artDesignCriteriaFields.tailleArticle, false),
            GroupedCheckBoxItem(SearchCriterion.ARTICLE, artDesignCriteriaFields.famille, false),
            GroupedCheckBoxItem(SearchCriterion.SPECIES, artDesignCriteriaFields.artCritrea1, false),
            GroupedCheckBoxItem(SearchCriterion.GENUS, artDesignCriteriaFields.artCritrea2, false),
            GroupedCheckBoxItem(SearchCriterion.CULTIVAR, artDesignCriteriaFields.artCritrea3, false),
            GroupedCheckBoxItem(SearchCriterion.RANGE, artDesignCriteriaFields.artCritrea4, false),
            GroupedCheckBoxItem(SearchCriterion.COLOR, artDesignCriteriaFields.artCritrea5, false),
            GroupedCheckBoxItem(SearchCriterion.FLOWERING, artDesignCriteriaFields.artCritrea6, false),
            GroupedCheckBoxItem(SearchCriterion.FOLIAGE, artDesignCriteriaFields.artCritrea7, false),
            GroupedCheckBoxItem(SearchCriterion.EXPOSURE, artDesignCriteriaFields.artCritrea8, false),
            GroupedCheckBoxItem(SearchCriterion.HARDINESS, artDesignCriteriaFields.artCritrea9, false),
            GroupedCheckBoxItem(SearchCriterion.USAGE, artDesignCriteriaFields.artCritrea10, false),
            GroupedCheckBoxItem(SearchCriterion.BRAND, artDesignCriteriaFields.artCritrea11, false),
            GroupedCheckBoxItem(SearchCriterion.LABEL, artDesignCriteriaFields.artCritrea12, false),
            GroupedCheckBoxItem(SearchCriterion.POT, artDesignCriteriaFields.artCritrea13, false),
            GroupedCheckBoxItem(SearchCriterion.TRAY, artDesignCriteriaFields.artCritrea14, false),
            GroupedCheckBoxItem(SearchCriterion.PALLET, artDesignCriteriaFields.artCritrea15, false),
            GroupedCheckBoxItem(SearchCriterion.CARRIER, artDesignCriteriaFields.artCritrea16, false),
            GroupedCheckBoxItem(SearchCriterion.ROUTE, artDesignCriteriaFields.artCritrea17, false),
            GroupedCheckBoxItem(SearchCriterion.ZONE, artDesignCriteriaFields.artCritrea18, false),
            GroupedCheckBoxItem(SearchCriterion.PRODUCER_CODE, artDesignCriteriaFields.artCritrea19, false),
            GroupedCheckBoxItem(SearchCriterion.GARDEN_CENTER_CODE, artDesignCriteriaFields.artCritrea20, false),
            GroupedCheckBoxItem(SearchCriterion.SUPPLIER_CODE, artDesignCriteriaFields.artCritrea21, false),
        )
    }

    /**
     * Fields a row can show in its badges ("actions to show").
     */
    fun getVisibleFieldItems(): ArrayList<GroupedCheckBoxItem<VisibleField>> {
        // The labels of EMPLACEMENTDESIGNATION and ORDERLINELOTSTOCKSTOLOCATEMPLACEMENT are
        // templates around the sector designation: with secteur set to "Allée", they read "Libellé
        // Allée" and "Code Allée". Five entries pass true: ORDERCUSTOMER,
        // LOTSTOCKDEPOTDESIGNATION, ORDERLINELOTSTOCKSTOLOCATEMPLACEMENT,
        // ORDER_DELIVERY_ORDER_DEONOVAGUE and STATUT.
        return arrayListOf(
            GroupedCheckBoxItem(VisibleField.ORDER, "N° client", false),
            GroupedCheckBoxItem(VisibleField.ORDERCUSTOMER, "Client", true),
            GroupedCheckBoxItem(VisibleField.ORDERDELIVERYORDERDEOFIRSTNAMENAME, "Client de Livraison", false),
            GroupedCheckBoxItem(VisibleField.LOTSTOCKDEPOTDESIGNATION, "Site du lot de stock", true),
            GroupedCheckBoxItem(VisibleField.EMPLACEMENTDESIGNATION, "Libellé ${stoDesignCriteriaFields.secteur}", false),
            GroupedCheckBoxItem(VisibleField.ORDERLINELOTSTOCKSTOLOCATEMPLACEMENT, "Code ${stoDesignCriteriaFields.secteur}", true),
            GroupedCheckBoxItem(VisibleField.ORDERLINELOTSTOCKDEPOTDEPOTCRITERIA01PARDESIGNATION, stoDesignCriteriaFields.criteria1Site, false),
            GroupedCheckBoxItem(VisibleField.ORDERLINELOTSTOCKSTOPRIORITY, "Priorité du Site", false),
            GroupedCheckBoxItem(VisibleField.ODLEMPGROUP, "Groupe du Secteur", false),
            GroupedCheckBoxItem(VisibleField.ODLARTSORT, artDesignCriteriaFields.genre, false),
            GroupedCheckBoxItem(VisibleField.ODLARTSPECIES, artDesignCriteriaFields.espece, false),
            GroupedCheckBoxItem(VisibleField.ODLARTVARIETY, artDesignCriteriaFields.variety, false),
            GroupedCheckBoxItem(VisibleField.ARTICLEPRESENTATION, artDesignCriteriaFields.presentationArticle, false),
            GroupedCheckBoxItem(VisibleField.UNITEVENTEUNVDESIGNATION, artDesignCriteriaFields.tailleArticle, false),
            GroupedCheckBoxItem(VisibleField.ORDERLINEARTICLEARTFAMILYPARDESIGNATION, "Famille article", false),
            GroupedCheckBoxItem(VisibleField.BOTADESIGN, "Libellé commercial article", false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA1_PARDESIGNATION, artDesignCriteriaFields.artCritrea1, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA2_PARDESIGNATION, artDesignCriteriaFields.artCritrea2, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA3_PARDESIGNATION, artDesignCriteriaFields.artCritrea3, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA4_PARDESIGNATION, artDesignCriteriaFields.artCritrea4, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA5_PARDESIGNATION, artDesignCriteriaFields.artCritrea5, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA6_PARDESIGNATION, artDesignCriteriaFields.artCritrea6, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA7_PARDESIGNATION, artDesignCriteriaFields.artCritrea7, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA8_PARDESIGNATION, artDesignCriteriaFields.artCritrea8, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA9_PARDESIGNATION, artDesignCriteriaFields.artCritrea9, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA10_PARDESIGNATION, artDesignCriteriaFields.artCritrea10, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA11_PARDESIGNATION, artDesignCriteriaFields.artCritrea11, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA12_PARDESIGNATION, artDesignCriteriaFields.artCritrea12, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA13_PARDESIGNATION, artDesignCriteriaFields.artCritrea13, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA14_PARDESIGNATION, artDesignCriteriaFields.artCritrea14, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA15_PARDESIGNATION, artDesignCriteriaFields.artCritrea15, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA16_PARDESIGNATION, artDesignCriteriaFields.artCritrea16, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA17_PARDESIGNATION, artDesignCriteriaFields.artCritrea17, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA18_PARDESIGNATION, artDesignCriteriaFields.artCritrea18, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA19_PARDESIGNATION, artDesignCriteriaFields.artCritrea19, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA20_PARDESIGNATION, artDesignCriteriaFields.artCritrea20, false),
            GroupedCheckBoxItem(VisibleField.ART_CRITERIA21_PARDESIGNATION, artDesignCriteriaFields.artCritrea21, false),
            GroupedCheckBoxItem(VisibleField.ORDERORDCRITERIA1PARDESIGNATION, ordDesignCriteriaFields.criteria1, false),
            GroupedCheckBoxItem(VisibleField.ORDERORDCRITERIA2PARDESIGNATION, ordDesignCriteriaFields.criteria2, false),
            GroupedCheckBoxItem(VisibleField.ORDERORDCRITERIA3PARDESIGNATION, ordDesignCriteriaFields.criteria3, false),
            GroupedCheckBoxItem(VisibleField.ORDER_DELIVERY_ORDER_DEONOVAGUE, "N° Vague 1", true),
            GroupedCheckBoxItem(VisibleField.ORDER_DELIVERY_ORDER_DEONOVAGUE2, "N° Vague 2", false),
            GroupedCheckBoxItem(VisibleField.STATUT, "Statut de commande", true),
            GroupedCheckBoxItem(VisibleField.ORDERCARRIERCARDESIGNATION, "Transporteur", false),
            GroupedCheckBoxItem(VisibleField.ODPRECISIONSTRANSPORT, "Précision transport", false),
        )
    }

    /**
     * Sort columns of the list, each starting in ascending order.
     */
    fun getSortItems(): ArrayList<GroupedCheckBoxItem<SortItem>> {
        // Uses the same ten fields, in the same order and with the same labels and third
        // arguments, as getDefaultSortList, each wrapped in a SortItem fixed at SortDirection.ASC.
        // Reordering or relabelling an entry in one of these two lists needs the same change in
        // the other to keep them matching.
        return arrayListOf(
            GroupedCheckBoxItem(SortItem(EnumSortFields.N_COMMANDE, SortDirection.ASC), "N° commande", true),
            GroupedCheckBoxItem(SortItem(EnumSortFields.ART_DES, SortDirection.ASC), "Désignation article", true),
            GroupedCheckBoxItem(SortItem(EnumSortFields.OPERATION, SortDirection.ASC), "Opération", true),
            GroupedCheckBoxItem(SortItem(EnumSortFields.DATE_EXP, SortDirection.ASC), "Date d’expédition", true),
            GroupedCheckBoxItem(SortItem(EnumSortFields.CUSTOMER, SortDirection.ASC), "Nom client", true),
            GroupedCheckBoxItem(SortItem(EnumSortFields.SECTEUR, SortDirection.ASC), stoDesignCriteriaFields.secteur, false),
            GroupedCheckBoxItem(SortItem(EnumSortFields.NUMI_LIGNE, SortDirection.ASC), ordDesignCriteriaFields.numeric, false),
            GroupedCheckBoxItem(SortItem(EnumSortFields.ODL_HORTIPASS_ART_PRODUCTEUR, SortDirection.ASC), ordDesignCriteriaFields.odlHortiPassArtProducteur, false),
            GroupedCheckBoxItem(SortItem(EnumSortFields.ODL_HORTIPASS_ART_JARDINERIE, SortDirection.ASC), ordDesignCriteriaFields.odlHortiPassArtJardinerie, false),
            GroupedCheckBoxItem(SortItem(EnumSortFields.NO_ARRANGEMENT, SortDirection.ASC), "N° arrangement", false),
        )
    }

}
