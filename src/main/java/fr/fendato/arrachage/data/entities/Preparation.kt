package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

import fr.fendato.arrachage.ContextApp

import fields.VisibleField

import fr.fendato.arrachage.data.dataobjects.CommandeStatus
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem

import java.io.Serializable

/**
 * Equality, hashCode and copy() cover every constructor property, including the mutable
 * validationDate and validatedQty. Changing either one after a Preparation has been put in a
 * HashSet or used as a HashMap key changes its hash, and the entry can no longer be found. Because
 * the class implements Serializable, any property added here must also have a serializable type,
 * or serialization fails at runtime.
 */
data class Preparation(
    @b_2("OperationTypeOptcriticaldeadline")
    val criticDelay: Int?,
    @b_2("OperationTypeOptdesignation")
    val typeOperationDesignation: String,
    @b_2("OperationTypeOptworryingdeadline")
    val worryDelay: Int?,
    @b_2("Oploperationtype")
    val typeOperationCode: String,
    @b_2("Oploperator")
    val oploperator: String?,
    @b_2("Oplorder")
    val oplorder: Int,
    @b_2("Oplvalidate")
    var validationDate: String?,
    @b_2("Oplquantity")
    var validatedQty: Float?,
    @b_2("OrderCustomerCusfirstname")
    val orderCustomerCusfirstname: String,
    @b_2("OrderCustomerCusname")
    val customerName: String,
    @b_2("OrderDeliveryOrderCarrierCardesignation")
    val orderDeliveryOrderCarrierCardesignation: String,
    @b_2("OrderDeliveryOrderDeocarrier")
    val orderDeliveryOrderDeocarrier: String,
    @b_2("OrderDeliveryOrderDeodeliveryround")
    val orderDeliveryOrderDeodeliveryround: String,
    @b_2("OrderDeliveryOrderDeofirstname")
    val orderDeliveryOrderDeofirstname: String,
    @b_2("OrderDeliveryOrderDeoname")
    val orderDeliveryOrderDeoname: String,
    @b_2("OrderDeliveryOrderDeonovague")
    val orderDeliveryOrderDeonovague: String,
    @b_2("OrderDeliveryOrderDeonovague2")
    val orderDeliveryOrderDeonovague2: String,
    @b_2("OrderLineArticleArtFamilyPardesignation")
    val orderLineArticleArtFamilyPardesignation: String,
    @b_2("OrderLineArticleArtfamilycode")
    val orderLineArticleArtfamilycode: String,
    @b_2("OrderLineArticleArtpresentation")
    val orderLineArticleArtpresentation: String,
    @b_2("OrderLineArticleArticlePresentationPardesignation")
    val orderLineArticleArtpresentationDesignation: String,
    @b_2("OrderLineArticleArtsize")
    val orderLineArticleArtsize: String,
    @b_2("OrderLineArticleUniteVenteUnvdesignation")
    val orderLineArticleUniteVenteUnvdesignation: String,
    @b_2("OrderLineLotStockDepotDepotCriteria01Pardesignation")
    val orderLineLotStockDepotDepotCriteria01Pardesignation: String?,
    @b_2("OrderLineLotStockDepotParcriteria01")
    val orderLineLotStockDepotParcriteria01: String?,
    @b_2("OrderLineLotStockDepotPardesignation")
    val lotStockDepotDesignation: String,
    @b_2("OrderLineLotStockDepotPartypeofdepot")
    val orderLineLotStockDepotPartypeofdepot: String?,
    @b_2("OrderLineLotStockDepotTypeOfDepotPardesignation")
    val orderLineLotStockDepotTypeOfDepotPardesignation: String?,
    @b_2("OrderLineLotStockEmplacementEmpdesignation")
    val emplacementDesignation: String?,
    @b_2("OrderLineLotStockStocomment")
    val orderLineLotStockStocomment: String?,
    @b_2("OrderLineLotStockStodepot")
    val orderLineLotStockStodepot: String,
    @b_2("OrderLineLotStockStolocatemplacement")
    val orderLineLotStockStolocatemplacement: String,
    @b_2("OrderLineLotStockStolocatorder")
    val orderLineLotStockStolocatorder: Int,
    @b_2("OrderLineLotStockStolocatrow")
    val orderLineLotStockStolocatrow: Int,
    @b_2("OrderLineLotStockStopriority")
    val orderLineLotStockStopriority: Int,
    @b_2("OrderLineOdlarrangement")
    val orderLineOdlarrangement: Int,
    @b_2("OrderLineOdlartdesign")
    val designationArticle: String,
    @b_2("OrderLineOdllabelcomment")
    val orderLineOdllabelcomment: String?,
    @b_2("OrderLineOdlnoarticle")
    val orderLineOdlnoarticle: Int,
    @b_2("OrderLineOdlnolotstock")
    val orderLineOdlnolotstock: Int,
    @b_2("OrderLineOdlnoorderline")
    val orderLineOdlnoorderline: Int,
    @b_2("OrderLineOdlnumeric01")
    val orderLineOdlnumeric01: String?,
    @b_2("OrderLineOdlquantityorder")
    val quantity: Float,
    @b_2("OrderOrdCriteria1Pardesignation")
    val orderOrdCriteria1Pardesignation: String?,
    @b_2("OrderOrdCriteria2Pardesignation")
    val orderOrdCriteria2Pardesignation: String?,
    @b_2("OrderOrdCriteria3Pardesignation")
    val orderOrdCriteria3Pardesignation: String?,
    @b_2("OrderOrdcriteria1")
    val orderOrdcriteria1: String?,
    @b_2("OrderOrdcriteria2")
    val orderOrdcriteria2: String?,
    @b_2("OrderOrdcriteria3")
    val orderOrdcriteria3: String?,
    @b_2("OrderOrdexpedate")
    val orderOrdexpedate: String,
    @b_2("OrderOrdnocustomer")
    val orderOrdnocustomer: Int,
    @b_2("OrderOrdnoorder")
    val orderOrdnoorder: Int,
    @b_2("OrderOrdprepareDate")
    val orderOrdprepareDate: String,
    @b_2("OrderOrdprintflag01")
    val orderOrdprintflag01: Int?,
    @b_2("OrderOrdprintflag02")
    val orderOrdprintflag02: Int?,
    @b_2("OrderOrdprintflag03")
    val orderOrdprintflag03: Int?,
    @b_2("OrderOrdprintflag04")
    val orderOrdprintflag04: Int?,
    @b_2("OrderOrdprintflag05")
    val orderOrdprintflag05: Int?,
    @b_2("OrderOrdrepcode")
    val orderOrdrepcode: String,
    @b_2("OrderOrdlevel")
    val orderOrdlevel: Int?,
    @b_2("OrderRepresentantRepname2")
    val orderRepresentantRepname2: String,
    @b_2("Pardesignation")
    val pardesignation: String?,
    @b_2("PreviousOperationLineOploperationtype")
    val previousOperationType: String?,
    @b_2("PreviousOperationLineOplvalidate")
    val previousOperationValidationDate: String?,
    @b_2("PreviousOperationLineOplquantity")
    val previousOperationQty: Float?,
    //TODO changer en Enum
    @b_2("OperationLineCriticity")
    val criticity: String,
    @b_2("OrderLineOdlhortipassarticleproducteur")
    val odlHortiPassArticleProducteur: String?,
    @b_2("OrderLineOdlhortipassarticlejardinerie")
    val odlHortiPassArticleJardinerie: String?,
    @b_2("OrderLineOdlmodifdesign")
    val oldModifiedDesign: Int?,

    @b_2("OrderLineArticleArtcriteria1")
    val art_criterea1: String?,
    @b_2("OrderLineArticleArtcriteria2")
    val art_criterea2: String?,
    @b_2("OrderLineArticleArtcriteria3")
    val art_criterea3: String?,
    @b_2("OrderLineArticleArtcriteria4")
    val art_criterea4: String?,
    @b_2("OrderLineArticleArtcriteria5")
    val art_criterea5: String?,
    @b_2("OrderLineArticleArtcriteria6")
    val art_criterea6: String?,
    @b_2("OrderLineArticleArtcriteria7")
    val art_criterea7: String?,
    @b_2("OrderLineArticleArtcriteria8")
    val art_criterea8: String?,
    @b_2("OrderLineArticleArtcriteria9")
    val art_criterea9: String?,
    @b_2("OrderLineArticleArtcriteria10")
    val art_criterea10: String?,
    @b_2("OrderLineArticleArtcriteria11")
    val art_criterea11: String?,
    @b_2("OrderLineArticleArtcriteria12")
    val art_criterea12: String?,
    @b_2("OrderLineArticleArtcriteria13")
    val art_criterea13: String?,
    @b_2("OrderLineArticleArtcriteria14")
    val art_criterea14: String?,
    @b_2("OrderLineArticleArtcriteria15")
    val art_criterea15: String?,
    @b_2("OrderLineArticleArtcriteria16")
    val art_criterea16: String?,
    @b_2("OrderLineArticleArtcriteria17")
    val art_criterea17: String?,
    @b_2("OrderLineArticleArtcriteria18")
    val art_criterea18: String?,
    @b_2("OrderLineArticleArtcriteria19")
    val art_criterea19: String?,
    @b_2("OrderLineArticleArtcriteria20")
    val art_criterea20: String?,
    @b_2("OrderLineArticleArtcriteria21")
    val art_criterea21: String?,


    @b_2("OrderLineArticleArticleCriteria1Pardesignation")
    val art_criterea1Designation: String?,
    @b_2("OrderLineArticleArticleCriteria2Pardesignation")
    val art_criterea2Designation: String?,
    @b_2("OrderLineArticleArticleCriteria3Pardesignation")
    val art_criterea3Designation: String?,
    @b_2("OrderLineArticleArticleCriteria4Pardesignation")
    val art_criterea4Designation: String?,
    @b_2("OrderLineArticleArticleCriteria5Pardesignation")
    val art_criterea5Designation: String?,
    @b_2("OrderLineArticleArticleCriteria6Pardesignation")
    val art_criterea6Designation: String?,
    @b_2("OrderLineArticleArticleCriteria7Pardesignation")
    val art_criterea7Designation: String?,
    @b_2("OrderLineArticleArticleCriteria8Pardesignation")
    val art_criterea8Designation: String?,
    @b_2("OrderLineArticleArticleCriteria9Pardesignation")
    val art_criterea9Designation: String?,
    @b_2("OrderLineArticleArticleCriteria10Pardesignation")
    val art_criterea10Designation: String?,
    @b_2("OrderLineArticleArticleCriteria11Pardesignation")
    val art_criterea11Designation: String?,
    @b_2("OrderLineArticleArticleCriteria12Pardesignation")
    val art_criterea12Designation: String?,
    @b_2("OrderLineArticleArticleCriteria13Pardesignation")
    val art_criterea13Designation: String?,
    @b_2("OrderLineArticleArticleCriteria14Pardesignation")
    val art_criterea14Designation: String?,
    @b_2("OrderLineArticleArticleCriteria15Pardesignation")
    val art_criterea15Designation: String?,
    @b_2("OrderLineArticleArticleCriteria16Pardesignation")
    val art_criterea16Designation: String?,
    @b_2("OrderLineArticleArticleCriteria17Pardesignation")
    val art_criterea17Designation: String?,
    @b_2("OrderLineArticleArticleCriteria18Pardesignation")
    val art_criterea18Designation: String?,
    @b_2("OrderLineArticleArticleCriteria19Pardesignation")
    val art_criterea19Designation: String?,
    @b_2("OrderLineArticleArticleCriteria20Pardesignation")
    val art_criterea20Designation: String?,
    @b_2("OrderLineArticleArticleCriteria21Pardesignation")
    val art_criterea21Designation: String?,

    @b_2("OrderDeliveryOrderDeoprecisionstransport")
    val precisionTransport: String?,

    @b_2("PreviousOperationLineOplnotub")
    val previousOperationBenne: String?,

    @b_2("PreviousOperationLineOplnodock")
    val previousOperationQuai: String?,
    @b_2("OrderLineArticleArtbotadesign")
    val artCommercialDesignation: String?,

    @b_2("OrderLineLotStockEmplacementEmpgroup")
    val odlEmpGroup: String?,
    @b_2("OrderLineArticleArtvariety")
    val odlArtVariety: String?,
    @b_2("OrderLineArticleArtsort")
    val odlArtSort: String?,
    @b_2("OrderLineArticleArtspecies")
    val odlArtSpecies: String?

) : Serializable {
    // These extensions are members of the companion. Code outside this class must import them
    // through Preparation.Companion, or call them inside with(Preparation), before it can use
    // them.
    companion object {
        /**
         * Null and empty both mean not validated. Any other text, including whitespace alone,
         * counts as validated.
         */
        val Preparation.isValidated: Boolean
            get() = !validationDate.isNullOrEmpty()

        /**
         * This is an exact, case-sensitive match, so "critical" in lower case does not count. Any
         * value other than these two literals is neither critical nor worrying, and the two flags
         * can never both be true.
         */
        val Preparation.isCritical: Boolean
            get() = criticity == "CRITICAL"

        /**
         * This uses the same exact-match rule as isCritical, so it is false whenever isCritical is
         * true.
         */
        val Preparation.isWorrying: Boolean
            get() = criticity == "WORRYING"

        /**
         * Only null means there is no previous operation. An empty string counts as a previous
         * operation type, so isPreviousOperationValidated then depends on the previous validation
         * date.
         */
        val Preparation.isFirstOperation: Boolean
            get() = previousOperationType == null

        /**
         * A first operation always counts as having its previous step validated, because there is
         * no earlier step to wait for. Otherwise the previous validation date must be non-null and
         * non-empty.
         */
        val Preparation.isPreviousOperationValidated: Boolean
            get() = if (isFirstOperation) true else !previousOperationValidationDate.isNullOrEmpty()

        /**
         * Retourne la valeur d'un champ visible de manière exhaustive
         * Le compilateur Kotlin vérifie que tous les cas de l'enum sont traités
         */
        fun Preparation.getVisibleFieldValue(
            contextApp: ContextApp,
            item: GroupedCheckBoxItem<VisibleField>,
        ): String? {
            // Callers must handle null. It comes back for each nullable field that is absent, and
            // for STATUT when no status matches. contextApp is read only by the STATUT branch.
            return when (item.value) {
                VisibleField.ORDER -> this.orderOrdnocustomer.toString()
                // Name comes first, then first name, with one space between. An empty first name
                // still leaves the space, so "X" with "" gives "X ".
                VisibleField.ORDERCUSTOMER -> this.customerName + " " + this.orderCustomerCusfirstname
                // This follows the same order and spacing as ORDERCUSTOMER, using the delivery
                // name fields. An empty first name leaves a trailing space.
                VisibleField.ORDERDELIVERYORDERDEOFIRSTNAMENAME -> this.orderDeliveryOrderDeoname + " " + this.orderDeliveryOrderDeofirstname
                VisibleField.EMPLACEMENTDESIGNATION -> this.emplacementDesignation
                VisibleField.ORDERLINELOTSTOCKSTOLOCATEMPLACEMENT -> this.orderLineLotStockStolocatemplacement
                VisibleField.LOTSTOCKDEPOTDESIGNATION -> this.lotStockDepotDesignation
                VisibleField.ORDERLINELOTSTOCKDEPOTDEPOTCRITERIA01PARDESIGNATION -> this.orderLineLotStockDepotDepotCriteria01Pardesignation
                // The Int priority is rendered as decimal text, so this branch never returns null.
                // For example, 0 gives "0".
                VisibleField.ORDERLINELOTSTOCKSTOPRIORITY -> orderLineLotStockStopriority.toString()
                VisibleField.ODLEMPGROUP -> odlEmpGroup
                VisibleField.ORDERORDCRITERIA1PARDESIGNATION ->  orderOrdCriteria1Pardesignation
                VisibleField.ORDERORDCRITERIA2PARDESIGNATION ->  orderOrdCriteria2Pardesignation
                VisibleField.ORDERORDCRITERIA3PARDESIGNATION ->  orderOrdCriteria3Pardesignation
                VisibleField.ORDERCARRIERCARDESIGNATION ->  orderDeliveryOrderCarrierCardesignation
                VisibleField.ORDER_DELIVERY_ORDER_DEONOVAGUE -> orderDeliveryOrderDeonovague
                VisibleField.ORDER_DELIVERY_ORDER_DEONOVAGUE2 -> orderDeliveryOrderDeonovague2
                VisibleField.ART_CRITERIA1_PARDESIGNATION ->  art_criterea1Designation
                VisibleField.ART_CRITERIA2_PARDESIGNATION ->  art_criterea2Designation
                VisibleField.ART_CRITERIA3_PARDESIGNATION ->  art_criterea3Designation
                VisibleField.ART_CRITERIA4_PARDESIGNATION ->  art_criterea4Designation
                VisibleField.ART_CRITERIA5_PARDESIGNATION ->  art_criterea5Designation
                VisibleField.ART_CRITERIA6_PARDESIGNATION ->  art_criterea6Designation
                VisibleField.ART_CRITERIA7_PARDESIGNATION ->  art_criterea7Designation
                VisibleField.ART_CRITERIA8_PARDESIGNATION ->  art_criterea8Designation
                VisibleField.ART_CRITERIA9_PARDESIGNATION ->  art_criterea9Designation
                VisibleField.ART_CRITERIA10_PARDESIGNATION ->  art_criterea10Designation
                VisibleField.ART_CRITERIA11_PARDESIGNATION ->  art_criterea11Designation
                VisibleField.ART_CRITERIA12_PARDESIGNATION ->  art_criterea12Designation
                VisibleField.ART_CRITERIA13_PARDESIGNATION ->  art_criterea13Designation
                VisibleField.ART_CRITERIA14_PARDESIGNATION ->  art_criterea14Designation
                VisibleField.ART_CRITERIA15_PARDESIGNATION ->  art_criterea15Designation
                VisibleField.ART_CRITERIA16_PARDESIGNATION ->  art_criterea16Designation
                VisibleField.ART_CRITERIA17_PARDESIGNATION ->  art_criterea17Designation
                VisibleField.ART_CRITERIA18_PARDESIGNATION ->  art_criterea18Designation
                VisibleField.ART_CRITERIA19_PARDESIGNATION ->  art_criterea19Designation
                VisibleField.ART_CRITERIA20_PARDESIGNATION ->  art_criterea20Designation
                VisibleField.ART_CRITERIA21_PARDESIGNATION ->  art_criterea21Designation
                VisibleField.ORDERLINEARTICLEARTFAMILYPARDESIGNATION ->  orderLineArticleArtFamilyPardesignation
                VisibleField.UNITEVENTEUNVDESIGNATION ->  orderLineArticleUniteVenteUnvdesignation
                VisibleField.ARTICLEPRESENTATION ->  orderLineArticleArtpresentationDesignation
                VisibleField.ODLARTSORT ->  odlArtSort
                VisibleField.ODLARTSPECIES ->  odlArtSpecies
                VisibleField.ODLARTVARIETY ->  odlArtVariety
                VisibleField.BOTADESIGN ->  artCommercialDesignation
                VisibleField.ODPRECISIONSTRANSPORT -> precisionTransport
                VisibleField.STATUT -> {
                    // find scans the list in order and keeps the first status whose code equals
                    // orderOrdlevel. Duplicate codes therefore resolve to the earliest entry, and
                    // a missing match yields null. With a null orderOrdlevel, only a status whose
                    // code is also null can match.
                    val status = contextApp.orderStatuses.find { it.code == orderOrdlevel }
                    status?.designation
                }

                // Exhaustivité: le compilateur garantit que tous les cas sont couverts
                // Si un nouveau champ est ajouté à l'enum VisibleField, le compilateur forcera à l'ajouter ici
            }
        }

        /**
         * Convertit une Preparation en MultiValidationRequest
         */
        fun Preparation.toMultiValidationRequest(): MultiValidationRequest {
            // Arguments are positional: order number, order line number, operation type code, then
            // the ordered quantity. The two Int arguments share a type, so swapping them still
            // compiles. The quantity passed is the ordered one, not validatedQty.
            return MultiValidationRequest(
                this.orderOrdnoorder,
                this.orderLineOdlnoorderline,
                this.typeOperationCode,
                this.quantity
            )
        }

    }
}
