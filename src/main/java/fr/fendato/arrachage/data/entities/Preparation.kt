/*
 * Preparation holds one operation line of an order, filled by Gson from JSON whose keys are the
 * SerializedName strings, and brings together operation type, order, customer, delivery, article,
 * stock lot and previous-operation data in one flat record. The companion's extension properties
 * turn raw fields into flags: validation from the presence of a date, criticality from a string
 * code, and chaining from the previous operation's type and date. getVisibleFieldValue turns a
 * chosen VisibleField into display text, and reads ContextApp only to resolve a status label.
 * toMultiValidationRequest takes four identifying fields to build a validation request. Only
 * validationDate and validatedQty can change after construction.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

import fr.fendato.arrachage.ContextApp

import fields.VisibleField

import fr.fendato.arrachage.data.dataobjects.CommandeStatus
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem

import java.io.Serializable

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * validationDate and validatedQty. Setting either one after an instance has gone into a hash-based
 * set or map changes its hash. Gson fills properties through reflection and does not run Kotlin's
 * null checks, so a non-null type here states what the payload is expected to hold and is not
 * enforced when parsing. Serializable lets instances travel through java.io serialization.
 */
data class Preparation(
    @SerializedName("OperationTypeOptcriticaldeadline")
    val criticDelay: Int?,
    @SerializedName("OperationTypeOptdesignation")
    val typeOperationDesignation: String,
    @SerializedName("OperationTypeOptworryingdeadline")
    val worryDelay: Int?,
    @SerializedName("Oploperationtype")
    val typeOperationCode: String,
    @SerializedName("Oploperator")
    val oploperator: String?,
    @SerializedName("Oplorder")
    val oplorder: Int,
    @SerializedName("Oplvalidate")
    var validationDate: String?,
    @SerializedName("Oplquantity")
    var validatedQty: Float?,
    @SerializedName("OrderCustomerCusfirstname")
    val orderCustomerCusfirstname: String,
    @SerializedName("OrderCustomerCusname")
    val customerName: String,
    @SerializedName("OrderDeliveryOrderCarrierCardesignation")
    val orderDeliveryOrderCarrierCardesignation: String,
    @SerializedName("OrderDeliveryOrderDeocarrier")
    val orderDeliveryOrderDeocarrier: String,
    @SerializedName("OrderDeliveryOrderDeodeliveryround")
    val orderDeliveryOrderDeodeliveryround: String,
    @SerializedName("OrderDeliveryOrderDeofirstname")
    val orderDeliveryOrderDeofirstname: String,
    @SerializedName("OrderDeliveryOrderDeoname")
    val orderDeliveryOrderDeoname: String,
    @SerializedName("OrderDeliveryOrderDeonovague")
    val orderDeliveryOrderDeonovague: String,
    @SerializedName("OrderDeliveryOrderDeonovague2")
    val orderDeliveryOrderDeonovague2: String,
    @SerializedName("OrderLineArticleArtFamilyPardesignation")
    val orderLineArticleArtFamilyPardesignation: String,
    @SerializedName("OrderLineArticleArtfamilycode")
    val orderLineArticleArtfamilycode: String,
    @SerializedName("OrderLineArticleArtpresentation")
    val orderLineArticleArtpresentation: String,
    @SerializedName("OrderLineArticleArticlePresentationPardesignation")
    val orderLineArticleArtpresentationDesignation: String,
    @SerializedName("OrderLineArticleArtsize")
    val orderLineArticleArtsize: String,
    @SerializedName("OrderLineArticleUniteVenteUnvdesignation")
    val orderLineArticleUniteVenteUnvdesignation: String,
    @SerializedName("OrderLineLotStockDepotDepotCriteria01Pardesignation")
    val orderLineLotStockDepotDepotCriteria01Pardesignation: String?,
    @SerializedName("OrderLineLotStockDepotParcriteria01")
    val orderLineLotStockDepotParcriteria01: String?,
    @SerializedName("OrderLineLotStockDepotPardesignation")
    val lotStockDepotDesignation: String,
    @SerializedName("OrderLineLotStockDepotPartypeofdepot")
    val orderLineLotStockDepotPartypeofdepot: String?,
    @SerializedName("OrderLineLotStockDepotTypeOfDepotPardesignation")
    val orderLineLotStockDepotTypeOfDepotPardesignation: String?,
    @SerializedName("OrderLineLotStockEmplacementEmpdesignation")
    val emplacementDesignation: String?,
    @SerializedName("OrderLineLotStockStocomment")
    val orderLineLotStockStocomment: String?,
    @SerializedName("OrderLineLotStockStodepot")
    val orderLineLotStockStodepot: String,
    @SerializedName("OrderLineLotStockStolocatemplacement")
    val orderLineLotStockStolocatemplacement: String,
    @SerializedName("OrderLineLotStockStolocatorder")
    val orderLineLotStockStolocatorder: Int,
    @SerializedName("OrderLineLotStockStolocatrow")
    val orderLineLotStockStolocatrow: Int,
    @SerializedName("OrderLineLotStockStopriority")
    val orderLineLotStockStopriority: Int,
    @SerializedName("OrderLineOdlarrangement")
    val orderLineOdlarrangement: Int,
    @SerializedName("OrderLineOdlartdesign")
    val designationArticle: String,
    @SerializedName("OrderLineOdllabelcomment")
    val orderLineOdllabelcomment: String?,
    @SerializedName("OrderLineOdlnoarticle")
    val orderLineOdlnoarticle: Int,
    @SerializedName("OrderLineOdlnolotstock")
    val orderLineOdlnolotstock: Int,
    @SerializedName("OrderLineOdlnoorderline")
    val orderLineOdlnoorderline: Int,
    @SerializedName("OrderLineOdlnumeric01")
    val orderLineOdlnumeric01: String?,
    @SerializedName("OrderLineOdlquantityorder")
    val quantity: Float,
    @SerializedName("OrderOrdCriteria1Pardesignation")
    val orderOrdCriteria1Pardesignation: String?,
    @SerializedName("OrderOrdCriteria2Pardesignation")
    val orderOrdCriteria2Pardesignation: String?,
    @SerializedName("OrderOrdCriteria3Pardesignation")
    val orderOrdCriteria3Pardesignation: String?,
    @SerializedName("OrderOrdcriteria1")
    val orderOrdcriteria1: String?,
    @SerializedName("OrderOrdcriteria2")
    val orderOrdcriteria2: String?,
    @SerializedName("OrderOrdcriteria3")
    val orderOrdcriteria3: String?,
    @SerializedName("OrderOrdexpedate")
    val orderOrdexpedate: String,
    @SerializedName("OrderOrdnocustomer")
    val orderOrdnocustomer: Int,
    @SerializedName("OrderOrdnoorder")
    val orderOrdnoorder: Int,
    @SerializedName("OrderOrdprepareDate")
    val orderOrdprepareDate: String,
    @SerializedName("OrderOrdprintflag01")
    val orderOrdprintflag01: Int?,
    @SerializedName("OrderOrdprintflag02")
    val orderOrdprintflag02: Int?,
    @SerializedName("OrderOrdprintflag03")
    val orderOrdprintflag03: Int?,
    @SerializedName("OrderOrdprintflag04")
    val orderOrdprintflag04: Int?,
    @SerializedName("OrderOrdprintflag05")
    val orderOrdprintflag05: Int?,
    @SerializedName("OrderOrdrepcode")
    val orderOrdrepcode: String,
    @SerializedName("OrderOrdlevel")
    val orderOrdlevel: Int?,
    @SerializedName("OrderRepresentantRepname2")
    val orderRepresentantRepname2: String,
    @SerializedName("Pardesignation")
    val pardesignation: String?,
    @SerializedName("PreviousOperationLineOploperationtype")
    val previousOperationType: String?,
    @SerializedName("PreviousOperationLineOplvalidate")
    val previousOperationValidationDate: String?,
    @SerializedName("PreviousOperationLineOplquantity")
    val previousOperationQty: Float?,
    //TODO changer en Enum
    @SerializedName("OperationLineCriticity")
    val criticity: String,
    @SerializedName("OrderLineOdlhortipassarticleproducteur")
    val odlHortiPassArticleProducteur: String?,
    @SerializedName("OrderLineOdlhortipassarticlejardinerie")
    val odlHortiPassArticleJardinerie: String?,
    @SerializedName("OrderLineOdlmodifdesign")
    val oldModifiedDesign: Int?,

    @SerializedName("OrderLineArticleArtcriteria1")
    val art_criterea1: String?,
    @SerializedName("OrderLineArticleArtcriteria2")
    val art_criterea2: String?,
    @SerializedName("OrderLineArticleArtcriteria3")
    val art_criterea3: String?,
    @SerializedName("OrderLineArticleArtcriteria4")
    val art_criterea4: String?,
    @SerializedName("OrderLineArticleArtcriteria5")
    val art_criterea5: String?,
    @SerializedName("OrderLineArticleArtcriteria6")
    val art_criterea6: String?,
    @SerializedName("OrderLineArticleArtcriteria7")
    val art_criterea7: String?,
    @SerializedName("OrderLineArticleArtcriteria8")
    val art_criterea8: String?,
    @SerializedName("OrderLineArticleArtcriteria9")
    val art_criterea9: String?,
    @SerializedName("OrderLineArticleArtcriteria10")
    val art_criterea10: String?,
    @SerializedName("OrderLineArticleArtcriteria11")
    val art_criterea11: String?,
    @SerializedName("OrderLineArticleArtcriteria12")
    val art_criterea12: String?,
    @SerializedName("OrderLineArticleArtcriteria13")
    val art_criterea13: String?,
    @SerializedName("OrderLineArticleArtcriteria14")
    val art_criterea14: String?,
    @SerializedName("OrderLineArticleArtcriteria15")
    val art_criterea15: String?,
    @SerializedName("OrderLineArticleArtcriteria16")
    val art_criterea16: String?,
    @SerializedName("OrderLineArticleArtcriteria17")
    val art_criterea17: String?,
    @SerializedName("OrderLineArticleArtcriteria18")
    val art_criterea18: String?,
    @SerializedName("OrderLineArticleArtcriteria19")
    val art_criterea19: String?,
    @SerializedName("OrderLineArticleArtcriteria20")
    val art_criterea20: String?,
    @SerializedName("OrderLineArticleArtcriteria21")
    val art_criterea21: String?,


    @SerializedName("OrderLineArticleArticleCriteria1Pardesignation")
    val art_criterea1Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria2Pardesignation")
    val art_criterea2Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria3Pardesignation")
    val art_criterea3Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria4Pardesignation")
    val art_criterea4Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria5Pardesignation")
    val art_criterea5Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria6Pardesignation")
    val art_criterea6Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria7Pardesignation")
    val art_criterea7Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria8Pardesignation")
    val art_criterea8Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria9Pardesignation")
    val art_criterea9Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria10Pardesignation")
    val art_criterea10Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria11Pardesignation")
    val art_criterea11Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria12Pardesignation")
    val art_criterea12Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria13Pardesignation")
    val art_criterea13Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria14Pardesignation")
    val art_criterea14Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria15Pardesignation")
    val art_criterea15Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria16Pardesignation")
    val art_criterea16Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria17Pardesignation")
    val art_criterea17Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria18Pardesignation")
    val art_criterea18Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria19Pardesignation")
    val art_criterea19Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria20Pardesignation")
    val art_criterea20Designation: String?,
    @SerializedName("OrderLineArticleArticleCriteria21Pardesignation")
    val art_criterea21Designation: String?,

    @SerializedName("OrderDeliveryOrderDeoprecisionstransport")
    val precisionTransport: String?,

    @SerializedName("PreviousOperationLineOplnotub")
    val previousOperationBenne: String?,

    @SerializedName("PreviousOperationLineOplnodock")
    val previousOperationQuai: String?,
    @SerializedName("OrderLineArticleArtbotadesign")
    val artCommercialDesignation: String?,

    @SerializedName("OrderLineLotStockEmplacementEmpgroup")
    val odlEmpGroup: String?,
    @SerializedName("OrderLineArticleArtvariety")
    val odlArtVariety: String?,
    @SerializedName("OrderLineArticleArtsort")
    val odlArtSort: String?,
    @SerializedName("OrderLineArticleArtspecies")
    val odlArtSpecies: String?

) : Serializable {
    // Extension properties and functions declared inside the companion are members of it. Outside
    // Preparation, callers must bring them into scope, for example by importing
    // Preparation.Companion.isValidated, before calling them on an instance.
    companion object {
        /**
         * A line counts as validated as soon as validationDate holds any non-empty text. Null and
         * "" both give false, while a string of spaces gives true, because the content is not
         * checked.
         */
        val Preparation.isValidated: Boolean
            get() = !validationDate.isNullOrEmpty()

        /**
         * The comparison is exact and case-sensitive, so "critical" or any other value yields
         * false. Since criticity is a single string, isCritical and isWorrying can never both be
         * true.
         */
        val Preparation.isCritical: Boolean
            get() = criticity == "CRITICAL"

        /**
         * Same exact string test as isCritical, against the other level. A line whose criticity
         * matches neither constant is neither worrying nor critical.
         */
        val Preparation.isWorrying: Boolean
            get() = criticity == "WORRYING"

        /**
         * Only a null previousOperationType marks the first operation. An empty string counts as
         * having a predecessor, so a first operation reads as false here.
         */
        val Preparation.isFirstOperation: Boolean
            get() = previousOperationType == null

        /**
         * A first operation has no predecessor to wait for and always yields true. Otherwise the
         * predecessor must carry a non-empty validation date. For example, previousOperationType
         * "X" with a null previousOperationValidationDate gives false, and the same line with any
         * date string gives true.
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
            // Each branch returns either a nullable property as it is or text built from non-null
            // properties, so the result is null only when the chosen property or the status lookup
            // has no value. Callers must be ready for null.
            return when (item.value) {
                // Integer properties are turned into text with toString, so 1234 becomes "1234".
                // This branch returns the customer number, orderOrdnocustomer.
                VisibleField.ORDER -> this.orderOrdnocustomer.toString()
                // Joins surname and first name with one space, surname first: "A" and "B" give "A
                // B". An empty first name leaves a trailing space, "A ".
                VisibleField.ORDERCUSTOMER -> this.customerName + " " + this.orderCustomerCusfirstname
                // Same joining rule as the customer name, applied to the delivery recipient's name
                // and first name.
                VisibleField.ORDERDELIVERYORDERDEOFIRSTNAMENAME -> this.orderDeliveryOrderDeoname + " " + this.orderDeliveryOrderDeofirstname
                // Nullable in the model, so this choice can return null when the stock lot has no
                // named location.
                VisibleField.EMPLACEMENTDESIGNATION -> this.emplacementDesignation
                // Returns the stored location string, which is declared non-null, unlike the
                // location designation above.
                VisibleField.ORDERLINELOTSTOCKSTOLOCATEMPLACEMENT -> this.orderLineLotStockStolocatemplacement
                VisibleField.LOTSTOCKDEPOTDESIGNATION -> this.lotStockDepotDesignation
                // Nullable depot criterion designation, returned as it is.
                VisibleField.ORDERLINELOTSTOCKDEPOTDEPOTCRITERIA01PARDESIGNATION -> this.orderLineLotStockDepotDepotCriteria01Pardesignation
                // The stock priority is an Int, shown as its decimal text, so a priority of 5
                // reads "5".
                VisibleField.ORDERLINELOTSTOCKSTOPRIORITY -> orderLineLotStockStopriority.toString()
                // Nullable location group from the stock lot, returned without change.
                VisibleField.ODLEMPGROUP -> odlEmpGroup
                // The three order-criterion cases return the designation properties, not the raw
                // codes held in orderOrdcriteria1 to 3. Any of them can be null.
                VisibleField.ORDERORDCRITERIA1PARDESIGNATION ->  orderOrdCriteria1Pardesignation
                VisibleField.ORDERORDCRITERIA2PARDESIGNATION ->  orderOrdCriteria2Pardesignation
                VisibleField.ORDERORDCRITERIA3PARDESIGNATION ->  orderOrdCriteria3Pardesignation
                // Carrier designation from the delivery order, declared non-null.
                VisibleField.ORDERCARRIERCARDESIGNATION ->  orderDeliveryOrderCarrierCardesignation
                // The two wave fields are separate properties and map one-to-one to their enum
                // constants. The second one does not fall back to the first.
                VisibleField.ORDER_DELIVERY_ORDER_DEONOVAGUE -> orderDeliveryOrderDeonovague
                VisibleField.ORDER_DELIVERY_ORDER_DEONOVAGUE2 -> orderDeliveryOrderDeonovague2
                // The article criterion cases 1 to 21 each return the matching
                // art_critereaNDesignation, never the raw art_critereaN value. When a new
                // criterion is added, it needs both a field and a branch with the same index.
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
                // Article family designation, declared non-null, unlike the per-criterion
                // designations.
                VisibleField.ORDERLINEARTICLEARTFAMILYPARDESIGNATION ->  orderLineArticleArtFamilyPardesignation
                // Sales-unit designation of the article, returned as it is.
                VisibleField.UNITEVENTEUNVDESIGNATION ->  orderLineArticleUniteVenteUnvdesignation
                // Returns the presentation's designation,
                // orderLineArticleArtpresentationDesignation, and not the presentation code held
                // in orderLineArticleArtpresentation.
                VisibleField.ARTICLEPRESENTATION ->  orderLineArticleArtpresentationDesignation
                // The sort, species and variety cases return nullable article attributes without
                // change.
                VisibleField.ODLARTSORT ->  odlArtSort
                VisibleField.ODLARTSPECIES ->  odlArtSpecies
                VisibleField.ODLARTVARIETY ->  odlArtVariety
                // Maps to artCommercialDesignation, the article's commercial designation field.
                VisibleField.BOTADESIGN ->  artCommercialDesignation
                // Nullable transport details from the delivery order.
                VisibleField.ODPRECISIONSTRANSPORT -> precisionTransport
                // Only this branch reads contextApp. The status label is not stored on the line
                // and has to be looked up from the order level.
                VisibleField.STATUT -> {
                    // find walks orderStatuses in order and keeps the first entry whose code
                    // equals orderOrdlevel. With statuses coded 1, 2 and 3 and a level of 3, the
                    // third entry is chosen, and if two entries share a code the earlier one wins.
                    // If nothing matches, status is null.
                    val status = contextApp.orderStatuses.find { it.code == orderOrdlevel }
                    // The safe call turns a missing status into a null result instead of throwing.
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
            // Arguments are passed by position: order number, order line number, operation type
            // code, then the ordered quantity from quantity, not validatedQty. The first two are
            // both Int, so a reordering of the MultiValidationRequest constructor would swap them
            // without a compile error. Switching to named arguments would guard against that.
            return MultiValidationRequest(
                this.orderOrdnoorder,
                this.orderLineOdlnoorderline,
                this.typeOperationCode,
                this.quantity
            )
        }

    }
}
