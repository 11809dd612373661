package fr.fendato.arrachage

import android.content.Context

import fr.fendato.arrachage.data.dataobjects.ArtDesignCriteriaFields
import fr.fendato.arrachage.data.dataobjects.CommandeStatus
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.dataobjects.OrdDesignCriteriaFields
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
 * A single instance holds the loaded reference lists and criteria labels for everything injected
 * with it.
 */
@Singleton
class ContextApp @Inject constructor(
    private val pContext: Context,
    private val contextRepository: ContextRepository
) {
    /**
     * This stays null until initUsers runs.
     */
    var selectedUser: SoftUser? = null
    var softUsers: List<SoftUser> = ArrayList()
    var paramSoc: List<ParamSoc> = ArrayList()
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
     * The loops below mutate the field objects in place rather than replacing them.
     */
    var ordDesignCriteriaFields : OrdDesignCriteriaFields= OrdDesignCriteriaFields()
    val artDesignCriteriaFields : ArtDesignCriteriaFields = ArtDesignCriteriaFields()
    val stoDesignCriteriaFields : StoDesignCriteriaFields = StoDesignCriteriaFields()

    /**
     * The -1 entry comes first. The other codes rise in steps of 10 from 0 to 50.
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
     * The id is stored on the shared repository, not in this class.
     */
    fun setUserId(pUserId : String){
        contextRepository.setUserId(pUserId)
    }


    /**
     * Only the user list is fetched here. A non-200 response throws before initUsers runs, so
     * softUsers and selectedUser stay unchanged.
     */
    suspend fun loadNotAuthenticatedData(){

        var softUserResponse = contextRepository.getSoftUsers()
        if(softUserResponse.isSuccess200())
            // A 200 response with no body throws NullPointerException at the !! operator.
            initUsers(softUserResponse.body()!!.data)
        else
            throw(Exception(softUserResponse.error()))

    }
    private fun provideParamSocFilter():String{
        return ""

    }


    /**
     * Steps run in a fixed order, and the first non-200 response throws an Exception carrying
     * error(response). Lists assigned before the failure keep their new values, while the later
     * ones keep whatever they held before.
     */
    suspend fun loadAuthenticatedData(){
        var selectionCriteria = provideParamSocFilter()

        // A blank filter skips the request, and paramSoc keeps its previous value.
        if(selectionCriteria.isNotBlank()){
            var paramSocResponse = contextRepository.getParamSoc(selectionCriteria)
            if(paramSocResponse.isSuccess200())
                paramSoc = paramSocResponse.body()!!.data
            else
                throw(Exception(paramSocResponse.error()))
        }

        var operationTypeResponse = contextRepository.getOperationType()
        if(operationTypeResponse.isSuccess200())
            // This response body is the list itself, not a wrapper with a data field.
            operationTypes = operationTypeResponse.body()!!
        else
            throw(Exception(operationTypeResponse.error()))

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

        var depotResponse = contextRepository.getDepots()
        if(depotResponse.isSuccess200())
            depots = depotResponse.body()!!.data
        else
            throw(Exception(depotResponse.error()))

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

        // Only the codes listed here are applied and any other code is ignored. An empty
        // designation leaves the label the field already holds, so the OrdDesignCriteriaFields
        // default stays in place. If a code appears twice, the later non-empty item wins.
        var ordDesignCriteriaResponse = contextRepository.getOrdDesignCriteria()
        if(ordDesignCriteriaResponse.isSuccess200()) {
            for (item in ordDesignCriteriaResponse.body()!!.data) {
                when (item.code) {
                    "CR1" -> {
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
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.pointer = item.designation
                    }
                    "N01" -> {
                        if(item.designation.isNotEmpty())
                            ordDesignCriteriaFields.numeric = item.designation
                    }
                    "T01" -> {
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

        var artDesignCriteriaResponse = contextRepository.getArtDesignCriteria()
        if(artDesignCriteriaResponse.isSuccess200()) {
            // Codes FAM, PRE and TAI follow the same rule: an empty designation keeps the existing
            // label and unknown codes are skipped.
            for (item in artDesignCriteriaResponse.body()!!.data) {
                when (item.code) {
                    "FAM" -> {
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
                }
            }
        } else
            throw(Exception(artDesignCriteriaResponse.error()))

        var stoDesignCriteriaResponse = contextRepository.getStoDesignCriteria()
        if(stoDesignCriteriaResponse.isSuccess200()) {
            // Store criteria use the same codes CR1 to CR3 as the order criteria, but they write
            // into stoDesignCriteriaFields. SEC is extra.
            for (item in stoDesignCriteriaResponse.body()!!.data) {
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
                }
            }
        } else
            throw(Exception(stoDesignCriteriaResponse.error()))


    }

    fun initUsers(pSoftUsers: List<SoftUser>){
        softUsers = pSoftUsers
        // An empty list makes first() throw NoSuchElementException, and softUsers has already been
        // replaced by then. Otherwise the first user becomes the selection, discarding any earlier
        // choice.
        selectedUser = pSoftUsers.first()
    }

    // Default sort fields; criteria labels come from the loaded designations
    fun getDefaultSortList() : MutableList<GroupedCheckBoxItem<EnumSortFields>>{
        // The criteria labels are read at call time, so before loadAuthenticatedData has filled
        // them they are the defaults of the criteria field objects. A new list is built on every
        // call, so callers may mutate it freely.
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
        // This list is built fresh on each call in the same way, with criteria labels taken from
        // the current ordDesign, artDesign and stoDesign fields.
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


}
