/*
 * Fetches reference lists and label names from the remote API in one suspend call. It stores them
 * in mutable fields and turns the labels into checkbox item lists for filtering, column visibility
 * and sorting. loadCriteria must finish before the list getters are read if they are to show the
 * server labels; until then the criteria objects hold whatever their constructors set. Each fetch
 * checks its response and throws on failure, so a failed step leaves earlier fields updated and
 * later ones untouched. The getters rebuild their lists on every access from the current criteria
 * objects.
 */
package loaders

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import api.ApiService
import enums.FilterType
import enums.OperationVisibleColumn
import enums.SortDirection
import enums.SortField
import network.getErrorMessage
import network.isResponseSuccessful
import repository.Repository

import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.dataobjects.ArtDesignCriteriaFields
import fr.fendato.arrachage.data.dataobjects.CommandeStatus
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.dataobjects.OrdDesignCriteriaFields
import fr.fendato.arrachage.data.dataobjects.SortItem
import fr.fendato.arrachage.data.dataobjects.StoDesignCriteriaFields
import fr.fendato.arrachage.data.entities.SoftUser

/**
 * Keeps all results in public mutable fields that callers read straight from the instance after
 * loading. The context is used only to read preferences and resource strings while tagging crash
 * reports. Every API call goes through remote.container.apiService.
 */
class CriteriaLoader(
    val context: Context,
    val remote: Repository
) {

    /**
     * Holds the whole list returned by the soft-user call; it starts empty and is replaced, not
     * merged, on each load.
     */
    var softUsers: List<SoftUser> = ArrayList()
    /**
     * This and the following star-typed lists only store what each call returned, with the element
     * type erased, so any reader has to cast elements; nothing else in this class reads them.
     */
    var operationTypes: List<*> = ArrayList<Any>()
    var parameters: List<*> = ArrayList<Any>()
    var employees: List<*> = ArrayList<Any>()
    var units: List<*> = ArrayList<Any>()
    var carriers: List<*> = ArrayList<Any>()
    var usedParameters: List<*> = ArrayList<Any>()
    var parameterValues: List<*> = ArrayList<Any>()
    var parameterLists: List<*> = ArrayList<Any>()
    var parameterItems: List<*> = ArrayList<Any>()
    var parameterGroups: List<*> = ArrayList<Any>()

    /**
     * The three criteria holders are fixed instances mutated in place by loadCriteria, which never
     * resets them: a field whose code is absent or has an empty designation keeps its earlier
     * value, whether from construction or from a previous load.
     */
    val orderCriteria = OrdDesignCriteriaFields()
    val articleCriteria = ArtDesignCriteriaFields()
    val stockCriteria = StoDesignCriteriaFields()

    /**
     * Set by loadCriteria to the first entry of softUsers whose sofName equals the given name;
     * stays null before loading and when no entry matches.
     */
    var softUser: SoftUser? = null

    /**
     * Fixed list, not fetched from the server and unaffected by loadCriteria; codes rise in steps
     * of 10 from 0 to 50, with -1 placed first under the label Tous.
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

    /* -------------------------------------------------------
     *  SYNC CRITERIA
     * -------------------------------------------------------*/
    
    suspend fun loadCriteria(softName: String) {
        // ----- Préparation -----
        run {
            val softUsersResponse = remote.container.apiService.getSoftUsers("Sofname")
            // Every fetch in loadCriteria follows this pattern: when isResponseSuccessful rejects
            // the response, an Exception carrying getErrorMessage's text is thrown and ends the
            // whole load, so fields assigned by earlier steps keep their new values and later ones
            // keep their old ones.
            if (!isResponseSuccessful(softUsersResponse)) {
                throw Exception(getErrorMessage(softUsersResponse))
            }
            // The !! assertion throws NullPointerException when b is null, even after the success
            // check passed; every later fetch reads its data the same way.
            softUsers = softUsersResponse.b!!.data
            // With duplicate sofName values the first one in server order wins; a missing name
            // gives null rather than an error, so loading continues without a current user.
            val softUser = softUsers.firstOrNull { it.sofName == softName }
            // The explicit this is required because the local val of the same name shadows the
            // property.
            this.softUser = softUser
            // Wrapping the tagging means any Exception from preferences, resources or Crashlytics
            // cannot abort the data fetches that follow.
            try {
                val c = context
                // packageName followed by _preferences is the file name PreferenceManager uses for
                // default shared preferences, so this reads the app's default preferences file.
                val prefs = c.getSharedPreferences(
                    "${c.packageName}_preferences", Context.MODE_PRIVATE
                )
                // Tags crash reports with the connection settings
                val crashlytics = FirebaseCrashlytics.getInstance()
                // Preference keys come from string resources, so changing a resource value changes
                // which stored setting is read; the elvis fallback covers a null result because
                // getString is typed as nullable in Kotlin.
                crashlytics.setCustomKey("Society", prefs.getString(c.getString(R.string.company), "") ?: "")
                // The Url key falls back to the placeholder address both when the preference is
                // missing and when it reads as null.
                crashlytics.setCustomKey(
                    "Url",
                    prefs.getString(c.getString(R.string.url), "https://example.com") ?: "https://example.com"
                )
                // The same user preference is read twice, once as a custom key and once as the
                // Crashlytics user ID; a missing value becomes an empty string in both.
                crashlytics.setCustomKey("User", prefs.getString(c.getString(R.string.user), null) ?: "")
                crashlytics.setUserId(prefs.getString(c.getString(R.string.user), null) ?: "")
            } catch (e: Exception) {
                // Failures while tagging the crash reports are ignored
            }
            if (!"".isBlank()) {
                val additionalDataResponse = remote.container.apiService.getAdditionalData("")
                if (!isResponseSuccessful(additionalDataResponse)) {
                    throw Exception(getErrorMessage(additionalDataResponse))
                }
                additionalDataResponse.b!!.data
            }
        }

        // ----- Liste des opérations  -----
        val operationTypesResponse = remote.container.apiService.getOperationTypes("OperationTypeOptoperationtype")
        if (!isResponseSuccessful(operationTypesResponse)) {
            throw Exception(getErrorMessage(operationTypesResponse))
        }
        // The fetches run one after another in this suspend function, each awaited before the
        // next. Total time is therefore the sum of all calls, and their order decides which fields
        // are already set when one fails.
        operationTypes = operationTypesResponse.b!!.data

        // ----- Options diverses -----
        val parametersResponse = remote.container.apiService.getParameters("Pardesignation,Parcodeparam")
        if (!isResponseSuccessful(parametersResponse)) {
            throw Exception(getErrorMessage(parametersResponse))
        }
        // Each assignment replaces the field with the list from the new response, so a caller that
        // kept a reference to the previous list still holds the old one.
        parameters = parametersResponse.b!!.data
        val employeesResponse = remote.container.apiService.getEmployees("Pardesignation,Parcodeparam")
        if (!isResponseSuccessful(employeesResponse)) {
            throw Exception(getErrorMessage(employeesResponse))
        }
        // Stored as returned, with no client-side sorting or filtering, so element order is
        // whatever the server sends.
        employees = employeesResponse.b!!.data
        val unitsResponse = remote.container.apiService.getUnits("Empdesignation,Empcode")
        if (!isResponseSuccessful(unitsResponse)) {
            throw Exception(getErrorMessage(unitsResponse))
        }
        units = unitsResponse.b!!.data
        val carriersResponse = remote.container.apiService.getCarriers("Unvdesignation,Unvcode")
        if (!isResponseSuccessful(carriersResponse)) {
            throw Exception(getErrorMessage(carriersResponse))
        }
        carriers = carriersResponse.b!!.data
        val usedParametersResponse = remote.container.apiService.getUsedParameters("Cardesignation,Carcode")
        if (!isResponseSuccessful(usedParametersResponse)) {
            throw Exception(getErrorMessage(usedParametersResponse))
        }
        usedParameters = usedParametersResponse.b!!.data

        // Unlike its neighbours this call passes an extra leading string argument, placed before
        // the same second string most other calls here use.
        val parameterValuesResponse = remote.container.apiService.getParameterValues(
            "Parutilise eq 1", "Pardesignation,Parcodeparam"
        )
        if (!isResponseSuccessful(parameterValuesResponse)) {
            throw Exception(getErrorMessage(parameterValuesResponse))
        }
        // parameterValues is the only list fetched with that extra argument; its contents are not
        // processed further here.
        parameterValues = parameterValuesResponse.b!!.data
        val parameterListsResponse = remote.container.apiService.getParameterLists("Pardesignation,Parcodeparam")
        if (!isResponseSuccessful(parameterListsResponse)) {
            throw Exception(getErrorMessage(parameterListsResponse))
        }
        parameterLists = parameterListsResponse.b!!.data
        val parameterItemsResponse = remote.container.apiService.getParameterItems("Pardesignation,Parcodeparam")
        if (!isResponseSuccessful(parameterItemsResponse)) {
            throw Exception(getErrorMessage(parameterItemsResponse))
        }
        parameterItems = parameterItemsResponse.b!!.data
        val parameterGroupsResponse = remote.container.apiService.getParameterGroups("Pardesignation,Parcodeparam")
        if (!isResponseSuccessful(parameterGroupsResponse)) {
            throw Exception(getErrorMessage(parameterGroupsResponse))
        }
        // After parameterGroups every plain reference list is set. The four remaining fetches
        // store no list and only rename labels on the criteria objects.
        parameterGroups = parameterGroupsResponse.b!!.data

        // ----- Noms critères commandes -----
        val ordDesignCriteriaResponse = remote.container.apiService.getOrdDesignCriteria("Pardesignation,Parcodeparam")
        // A failure here stops before any order label is changed, but all the reference lists
        // above have already been replaced.
        if (!isResponseSuccessful(ordDesignCriteriaResponse)) {
            throw Exception(getErrorMessage(ordDesignCriteriaResponse))
        }
        // Each entry's code selects one orderCriteria field, and a non-empty designation becomes
        // that field's label. Codes outside the eleven listed are ignored. With entries (CR1, Lot)
        // then (CR1, empty), criteria1 ends as Lot; two non-empty CR1 entries leave the later one.
        ordDesignCriteriaResponse.b!!.data.forEach { paramConstraint ->
            when (paramConstraint.code) {

                "F01" -> if (paramConstraint.designation.isNotEmpty()) {
                    // F01 to F05 fill pointer through pointer5, the first having no numeric
                    // suffix; these five labels name the edition pointer filters.
                    orderCriteria.pointer = paramConstraint.designation
                }
                "F02" -> if (paramConstraint.designation.isNotEmpty()) {
                    orderCriteria.pointer2 = paramConstraint.designation
                }
                "F03" -> if (paramConstraint.designation.isNotEmpty()) {
                    orderCriteria.pointer3 = paramConstraint.designation
                }
                "F04" -> if (paramConstraint.designation.isNotEmpty()) {
                    orderCriteria.pointer4 = paramConstraint.designation
                }
                "F05" -> if (paramConstraint.designation.isNotEmpty()) {
                    orderCriteria.pointer5 = paramConstraint.designation
                }
                "CR1" -> if (paramConstraint.designation.isNotEmpty()) {
                    // CR1 to CR3 here fill the order criteria. The same codes reappear in the
                    // article and stock responses but go to other objects, because each loop reads
                    // only its own response.
                    orderCriteria.criteria1 = paramConstraint.designation
                }
                "CR2" -> if (paramConstraint.designation.isNotEmpty()) {
                    orderCriteria.criteria2 = paramConstraint.designation
                }
                "CR3" -> if (paramConstraint.designation.isNotEmpty()) {
                    orderCriteria.criteria3 = paramConstraint.designation
                }
                "T01" -> if (paramConstraint.designation.isNotEmpty()) {
                    // T01 and T02 label the two odlHortiPass fields, which appear in both the
                    // filter list and the sort list.
                    orderCriteria.odlHortiPassArtProducteur = paramConstraint.designation
                }
                "T02" -> if (paramConstraint.designation.isNotEmpty()) {
                    orderCriteria.odlHortiPassArtJardinerie = paramConstraint.designation
                }
                "N01" -> if (paramConstraint.designation.isNotEmpty()) {
                    // N01 is the label shown for both FILTER_NUMI_LIGNE and SORT_NUMI_LIGNE.
                    orderCriteria.numeric = paramConstraint.designation
                }

            }
        }

        // ----- Noms critères articles -----
        val artDesignationsResponse = remote.container.apiService.getArtDesignations("Pardesignation,Parcodeparam")
        // A failure here leaves the order labels updated while article and stock labels stay as
        // before.
        if (!isResponseSuccessful(artDesignationsResponse)) {
            throw Exception(getErrorMessage(artDesignationsResponse))
        }
        // Article labels come from two separate responses written into the same articleCriteria
        // object. This first one sets the six named fields: genre, espece and variety are shown
        // only in operationVisibilityItems, while famille is used only by the filter list.
        artDesignationsResponse.b!!.data.forEach { artDesignation ->
            when (artDesignation.code) {

                "GEN" -> if (artDesignation.designation.isNotEmpty()) {
                    // A code missing from this response leaves the article label from construction
                    // or the previous load in place, and the getters then display that older
                    // value.
                    articleCriteria.genre = artDesignation.designation
                }
                "ESP" -> if (artDesignation.designation.isNotEmpty()) {
                    articleCriteria.espece = artDesignation.designation
                }
                "FAM" -> if (artDesignation.designation.isNotEmpty()) {
                    articleCriteria.famille = artDesignation.designation
                }
                "PRE" -> if (artDesignation.designation.isNotEmpty()) {
                    articleCriteria.presentationArticle = artDesignation.designation
                }
                "TAI" -> if (artDesignation.designation.isNotEmpty()) {
                    articleCriteria.tailleArticle = artDesignation.designation
                }
                "VAR" -> if (artDesignation.designation.isNotEmpty()) {
                    articleCriteria.variety = artDesignation.designation
                }

            }
        }

        // ----- Noms critères articles numérotés -----
        val artDesignCriteriaResponse = remote.container.apiService.getArtDesignCriteria("Pardesignation,Parcodeparam")
        // If this call fails after the previous loop ran, articleCriteria ends half updated, with
        // new named fields and old numbered criteria.
        if (!isResponseSuccessful(artDesignCriteriaResponse)) {
            throw Exception(getErrorMessage(artDesignCriteriaResponse))
        }
        // Codes are three characters wide, so CR1 to CR9 are followed by C10 to C21, and a code
        // such as CR10 matches nothing and is ignored. Each of the 21 labels feeds both a filter
        // entry and a visible-column entry with the same number.
        artDesignCriteriaResponse.b!!.data.forEach { artCriteria ->
            when (artCriteria.code) {

                "CR1" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea1 = artCriteria.designation
                }
                "CR2" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea2 = artCriteria.designation
                }
                "CR3" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea3 = artCriteria.designation
                }
                "CR4" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea4 = artCriteria.designation
                }
                "CR5" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea5 = artCriteria.designation
                }
                "CR6" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea6 = artCriteria.designation
                }
                "CR7" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea7 = artCriteria.designation
                }
                "CR8" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea8 = artCriteria.designation
                }
                "CR9" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea9 = artCriteria.designation
                }
                "C10" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea10 = artCriteria.designation
                }
                "C11" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea11 = artCriteria.designation
                }
                "C12" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea12 = artCriteria.designation
                }
                "C13" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea13 = artCriteria.designation
                }
                "C14" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea14 = artCriteria.designation
                }
                "C15" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea15 = artCriteria.designation
                }
                "C16" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea16 = artCriteria.designation
                }
                "C17" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea17 = artCriteria.designation
                }
                "C18" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea18 = artCriteria.designation
                }
                "C19" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea19 = artCriteria.designation
                }
                "C20" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea20 = artCriteria.designation
                }
                "C21" -> if (artCriteria.designation.isNotEmpty()) {
                    articleCriteria.artCritrea21 = artCriteria.designation
                }

            }
        }

        // ----- Noms critères sites -----
        val stoDesignCriteriaResponse = remote.container.apiService.getStoDesignCriteria("Pardesignation,Parcodeparam")
        // This is the last fetch of the load; only when it succeeds has every field been
        // refreshed.
        if (!isResponseSuccessful(stoDesignCriteriaResponse)) {
            throw Exception(getErrorMessage(stoDesignCriteriaResponse))
        }
        // Stock labels fill stockCriteria. secteur is the most reused of them, appearing in the
        // filter list, in two visible-column labels and in the sort list.
        stoDesignCriteriaResponse.b!!.data.forEach { stoDesignCriteria ->
            when (stoDesignCriteria.code) {

                "CR1" -> if (stoDesignCriteria.designation.isNotEmpty()) {
                    stockCriteria.criteria1 = stoDesignCriteria.designation
                }
                "CR2" -> if (stoDesignCriteria.designation.isNotEmpty()) {
                    stockCriteria.criteria2 = stoDesignCriteria.designation
                }
                "CR3" -> if (stoDesignCriteria.designation.isNotEmpty()) {
                    stockCriteria.criteria3 = stoDesignCriteria.designation
                }
                "DC1" -> if (stoDesignCriteria.designation.isNotEmpty()) {
                    // DC1 goes to criteria1Site, the label of the OPERATION_VISIBLE_SITE_CRITEREA1
                    // column.
                    stockCriteria.criteria1Site = stoDesignCriteria.designation
                }
                "SEC" -> if (stoDesignCriteria.designation.isNotEmpty()) {
                    stockCriteria.secteur = stoDesignCriteria.designation
                }

            }
        }
    }

    /* -------------------------------------------------------
     *  Listes
     * -------------------------------------------------------*/

    val orderFilterItems: ArrayList<GroupedCheckBoxItem<*>>
        get() = arrayListOf(
            GroupedCheckBoxItem(FilterType.FILTER_EXP_DATE, "Date expédition", true),
            GroupedCheckBoxItem(FilterType.FILTER_DATE_PREPARATION, "Date Préparation", false),
            GroupedCheckBoxItem(FilterType.FILTER_NO_COMMANDE, "N° commande", true),
            GroupedCheckBoxItem(FilterType.FILTER_COMMANDE_STATE, "Statut de commande", false),
            GroupedCheckBoxItem(FilterType.FILTER_ORD_CRITERIA1, orderCriteria.criteria1, false),
            GroupedCheckBoxItem(FilterType.FILTER_ORD_CRITERIA2, orderCriteria.criteria2, false),
            GroupedCheckBoxItem(FilterType.FILTER_ORD_CRITERIA3, orderCriteria.criteria3, false),
            GroupedCheckBoxItem(FilterType.FILTER_NO_VAGUE, "N° de vague 1", true),
            GroupedCheckBoxItem(FilterType.FILTER_NO_VAGUE2, "N° de vague 2", false),
            GroupedCheckBoxItem(FilterType.FILTER_TRANSPORTEUR, "Transporteur", false),
            GroupedCheckBoxItem(FilterType.FILTER_POINTEUR_EDITION1, orderCriteria.pointer, false),
            GroupedCheckBoxItem(FilterType.FILTER_POINTEUR_EDITION2, orderCriteria.pointer2, false),
            GroupedCheckBoxItem(FilterType.FILTER_POINTEUR_EDITION3, orderCriteria.pointer3, false),
            GroupedCheckBoxItem(FilterType.FILTER_POINTEUR_EDITION4, orderCriteria.pointer4, false),
            GroupedCheckBoxItem(FilterType.FILTER_POINTEUR_EDITION5, orderCriteria.pointer5, false),
            GroupedCheckBoxItem(FilterType.FILTER_PRECISION_CARRIER, "Précision transport", false),
            GroupedCheckBoxItem(FilterType.FILTER_NUMI_LIGNE, orderCriteria.numeric, false),
            GroupedCheckBoxItem(FilterType.FILTER_OPERATION, "Opération", true),
            GroupedCheckBoxItem(FilterType.FILTER_OPERATEUR, "Opérateur", false),
            GroupedCheckBoxItem(FilterType.FILTER_CRITIC_DEGREE, "Degré de criticité", false),
            GroupedCheckBoxItem(FilterType.FILTER_PREVIOUS_OPERATION, "Opération précédente réalisée", false),
            GroupedCheckBoxItem(FilterType.FILTER_PREVIOUS_OPERATION_BENNE, "Benne opération précédente", false),
            GroupedCheckBoxItem(FilterType.FILTER_PREVIOUS_OPERATION_QUAI, "Quai opération précédente", false),
            GroupedCheckBoxItem(FilterType.FILTER_CUSTOMER, "Client", true),
            GroupedCheckBoxItem(FilterType.FILTER_SITE_LSTOCK, "Site du lot de stock", true),
            GroupedCheckBoxItem(FilterType.FILTER_SECTEUR_LSTOCK, stockCriteria.secteur, true),
            GroupedCheckBoxItem(FilterType.FILTER_PRIORITE_LOT, "Priorité lot de stock", false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_LABEL, "Libellé article", false),
            GroupedCheckBoxItem(FilterType.FILTER_ODL_HORTIPASS_ART_PRODUCTEUR, orderCriteria.odlHortiPassArtProducteur, false),
            GroupedCheckBoxItem(FilterType.FILTER_ODL_HORTIPASS_ART_JARDINERIE, orderCriteria.odlHortiPassArtJardinerie, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_PRES, articleCriteria.presentationArticle, false),
            GroupedCheckBoxItem(FilterType.FILTER_TAILLE_ARTICLE, articleCriteria.tailleArticle, false),
            GroupedCheckBoxItem(FilterType.FILTER_FAMILLE, articleCriteria.famille, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA1, articleCriteria.artCritrea1, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA2, articleCriteria.artCritrea2, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA3, articleCriteria.artCritrea3, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA4, articleCriteria.artCritrea4, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA5, articleCriteria.artCritrea5, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA6, articleCriteria.artCritrea6, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA7, articleCriteria.artCritrea7, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA8, articleCriteria.artCritrea8, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA9, articleCriteria.artCritrea9, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA10, articleCriteria.artCritrea10, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA11, articleCriteria.artCritrea11, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA12, articleCriteria.artCritrea12, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA13, articleCriteria.artCritrea13, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA14, articleCriteria.artCritrea14, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA15, articleCriteria.artCritrea15, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA16, articleCriteria.artCritrea16, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA17, articleCriteria.artCritrea17, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA18, articleCriteria.artCritrea18, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA19, articleCriteria.artCritrea19, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA20, articleCriteria.artCritrea20, false),
            GroupedCheckBoxItem(FilterType.FILTER_ART_CRITEREA21, articleCriteria.artCritrea21, false),
        )

    /**
     * A custom getter with no backing field, so every access builds a new list of 45 items from
     * the current criteria labels, and changes a caller makes to one list never reach the next.
     * Labels can be composed: secteur Zone gives Libellé Zone and Code Zone. Five entries pass
     * true as third argument: client name, site, secteur code, first vague number and order
     * status.
     */
    val operationVisibilityItems: ArrayList<GroupedCheckBoxItem<*>>
        get() = arrayListOf(
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_N_CLIENT, "N° client", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_CLIENT_NAME, "Client", true),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_DELIVERY_CLIENT, "Client de Livraison", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_SITE, "Site du lot de stock", true),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_LABEL_SECTEUR, "Libellé ${stockCriteria.secteur}", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_CODE_SECTEUR, "Code ${stockCriteria.secteur}", true),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_SITE_CRITEREA1, stockCriteria.criteria1Site, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_SITE_PRIORITY, "Priorité du Site", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_SECTEUR_GROUP, "Groupe du Secteur", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_SORT, articleCriteria.genre, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_SPECIES, articleCriteria.espece, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_VARIETY, articleCriteria.variety, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_PRESENTATION_LABEL, articleCriteria.presentationArticle, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_SIZE_LABEL, articleCriteria.tailleArticle, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_FAMILLE, "Famille article", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_COMMERCIAL_LABEL, "Libellé commercial article", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA1, articleCriteria.artCritrea1, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA2, articleCriteria.artCritrea2, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA3, articleCriteria.artCritrea3, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA4, articleCriteria.artCritrea4, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA5, articleCriteria.artCritrea5, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA6, articleCriteria.artCritrea6, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA7, articleCriteria.artCritrea7, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA8, articleCriteria.artCritrea8, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA9, articleCriteria.artCritrea9, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA10, articleCriteria.artCritrea10, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA11, articleCriteria.artCritrea11, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA12, articleCriteria.artCritrea12, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA13, articleCriteria.artCritrea13, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA14, articleCriteria.artCritrea14, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA15, articleCriteria.artCritrea15, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA16, articleCriteria.artCritrea16, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA17, articleCriteria.artCritrea17, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA18, articleCriteria.artCritrea18, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA19, articleCriteria.artCritrea19, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA20, articleCriteria.artCritrea20, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ART_CRITEREA21, articleCriteria.artCritrea21, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ORD_CRITEREA1, orderCriteria.criteria1, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ORD_CRITEREA2, orderCriteria.criteria2, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ORD_CRITEREA3, orderCriteria.criteria3, false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_N_VAGUE1, "N° Vague 1", true),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_N_VAGUE2, "N° Vague 2", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_ORD_STATUS, "Statut de commande", true),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_CARRIER, "Transporteur", false),
            GroupedCheckBoxItem(OperationVisibleColumn.OPERATION_VISIBLE_TRANSPORT_PRECISION, "Précision transport", false)
        )

    /**
     * Rebuilt on each access like the other lists, with a new SortItem per entry that starts
     * ascending, so a direction changed on a returned item is lost on the next read. Of its ten
     * entries, the first five pass true and have fixed labels. Of the five that pass false, four
     * take their labels from the loaded criteria and one is fixed text.
     */
    val sortItems: ArrayList<GroupedCheckBoxItem<*>>
        get() = arrayListOf(
            GroupedCheckBoxItem(SortItem(SortField.SORT_N_COMMANDE, SortDirection.ASC), "N° commande", true),
            GroupedCheckBoxItem(SortItem(SortField.SORT_ART_DES, SortDirection.ASC), "Désignation article", true),
            GroupedCheckBoxItem(SortItem(SortField.SORT_OPERATION, SortDirection.ASC), "Opération", true),
            GroupedCheckBoxItem(SortItem(SortField.SORT_DATE_EXP, SortDirection.ASC), "Date d’expédition", true),
            GroupedCheckBoxItem(SortItem(SortField.SORT_CUSTOMER, SortDirection.ASC), "Nom client", true),
            GroupedCheckBoxItem(SortItem(SortField.SORT_SECTEUR, SortDirection.ASC), stockCriteria.secteur, false),
            GroupedCheckBoxItem(SortItem(SortField.SORT_NUMI_LIGNE, SortDirection.ASC), orderCriteria.numeric, false),
            GroupedCheckBoxItem(SortItem(SortField.SORT_ODL_HORTIPASS_ART_PRODUCTEUR,
                SortDirection.ASC), orderCriteria.odlHortiPassArtProducteur, false),
            GroupedCheckBoxItem(SortItem(SortField.SORT_ODL_HORTIPASS_ART_JARDINERIE,
                SortDirection.ASC), orderCriteria.odlHortiPassArtJardinerie, false),
            GroupedCheckBoxItem(SortItem(SortField.SORT_NO_ARRANGEMENT, SortDirection.ASC), "N° arrangement", false)
        )

}
