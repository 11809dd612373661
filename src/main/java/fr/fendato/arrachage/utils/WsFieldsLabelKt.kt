/*
 * String keys for web-service record fields, grouped by record kind. Each value joins one or more
 * record-name prefixes to a field name, so keys sharing a field name, such as Artsize or Stodepot,
 * differ only by prefix and must not be swapped.
 */
@file:JvmName("WsFieldsLabelKt")

package fr.fendato.arrachage.utils

// Diocommande
const val DELIVERY_NO_VAGUE1 = "OrderDeliveryOrderDeonovague"
/**
 * Differs from DELIVERY_NO_VAGUE1 only by its trailing 2.
 */
const val DELIVERY_NO_VAGUE2 = "OrderDeliveryOrderDeonovague2"
const val DELIVERY_CARRIER = "OrderDeliveryOrderDeocarrier"

// Commandes
const val NO_ORDER = "OrderOrdnoorder"
const val ORDER_CUSTOMER_NAME = "OrderCustomerCusname"
const val NO_ORDER_CUSTOMER = "OrderOrdnocustomer"
const val ORDER_EXP_DATE = "OrderOrdexpedate"
const val ORDER_PREP_DATE = "OrderOrdprepareDate"
const val PRINT_FLAG_1 = "OrderOrdprintflag01"
const val ORDER_CRITERIA_1 = "OrderOrdcriteria1"
const val ORDER_CRITERIA_2 = "OrderOrdcriteria2"
const val ORDER_CRITERIA_3 = "OrderOrdcriteria3"
const val ORDER_LEVEL = "OrderOrdlevel"

// Article
const val ART_VARIETY = "ArticleArtvariety"
const val ART_SPECIES = "ArticleArtspecies"
const val ART_NOT_IN_LIST = "ArticleArtnotinlist"
const val ART_SORT = "ArticleArtsort"
const val ARTICLE_PRESENTATION = "ArticleArtpresentation"
const val ARTICLE_SIZE = "ArticleArtsize"

// Ligne de commande
const val NUMERIC_LIGNE_1 = "OrderLineOdlnumeric01"
const val ARTICLE_FAMILLE_CODE = "OrderLineArticleArtfamilycode"
const val NO_ORDER_ARRANGEMENT = "OrderLineOdlarrangement"
const val ARTICLE_LABEL = "OrderLineOdlartdesign"
/**
 * Same Artpresentation field as ARTICLE_PRESENTATION, but behind the OrderLineArticle prefix.
 */
const val ODL_ARTICLE_PRESENTATION = "OrderLineArticleArtpresentation"
/**
 * Artsize reached through OrderLineArticle; ARTICLE_SIZE uses the Article prefix alone.
 */
const val ORD_SIZE_ARTICLE = "OrderLineArticleArtsize"
const val ODL_HORTIPASS_ART_JARDINERIE = "OrderLineOdlhortipassarticlejardinerie"
const val ODL_HORTIPASS_ART_PRODUCTEUR = "OrderLineOdlhortipassarticleproducteur"

//// LotStock forlignes
const val ORD_LOT_STOCK_DEPOT = "OrderLineLotStockStodepot"
const val ORD_LOT_STOCK_EMPLACEMENT = "OrderLineLotStockStolocatemplacement"
const val LOT_STOCK_PRIORITY = "OrderLineLotStockStopriority"

// LotStock
const val STO_ID = "Stoidlotstock"
const val STO_DESIGNATION = "Stodesignation"
const val STO_WAIT = "Stowait"
const val STO_FORECAST = "Stoforecast"
/**
 * Bare Stodepot key; ORD_LOT_STOCK_DEPOT adds the OrderLineLotStock prefix to the same field.
 */
const val LOT_STOCK_DEPOT = "Stodepot"
const val LOT_STOCK_EMPLACEMENT = "Stolocatemplacement"
const val STO_OUT_OF_DATE = "Stooutofdate"
const val STO_TOTAL_MODE = "Stototalmode"

// Préparation
const val OPERATION_TYPE_CODE = "Oploperationtype"
/**
 * Unlike OPERATION_TYPE_CODE, this field carries the OperationType prefix instead of Opl.
 */
const val OPERATION_TYPE_DESIGNATION = "OperationTypeOptdesignation"
const val OPL_ORDER = "Oplorder"
const val OPL_OPERATEUR = "Oploperator"
const val CRITIC_DELAY = "OperationTypeOptcriticaldeadline"
/**
 * Sibling of CRITIC_DELAY under the same OperationType prefix.
 */
const val WORRY_DELAY = "OperationTypeOptworryingdeadline"
const val VALIDATED_OPL = "Oplvalidate"
