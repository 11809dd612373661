/*
 * Holds a single wide, flat record read from JSON. Its keys fall into prefixed groups such as
 * Article, LotStock, Odl and Order, with one nested list of OperationLine values. Each property is
 * bound to its JSON key by a Gson SerializedName annotation, so Kotlin names and wire keys can
 * differ freely. Being a data class, it gets equality, hashing, copy and toString over every
 * constructor property.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Binding goes by the annotation string, not the property name: renaming artVariety keeps it fed
 * by "ArticleArtvariety", but editing that string changes which key fills it. For example,
 * "Odlquantityorder": 12.5 gives odlquantityorder 12.5f. Any? properties take whatever value sits
 * under their key; Gson turns a number there into a Double and an object into a map. When Gson
 * builds this class, which has no no-arg constructor, it skips Kotlin defaults and null checks. So
 * a missing key leaves a String or List property null and an Int or Float property zero, whatever
 * the declared type.
 */
data class PreparationDetail(

 @SerializedName("ArticleArtFamilyPardesignation")
 val articleArtFamilyPardesignation: String,

 @SerializedName("ArticleArtfamilycode")
 val articleArtfamilycode: String,

 @SerializedName("ArticleArtpresentation")
 val articleArtpresentation: String? = null,

 @SerializedName("ArticleArtsize")
 val articleArtsize: String,

 @SerializedName("ArticleUniteVenteUnvdesignation")
 val articleUniteVenteUnvdesignation: String?,

 @SerializedName("ArticleArtvariety")
 val artVariety: String?,

 @SerializedName("ArticleArtspecies")
 val artSpecies: String?,

 @SerializedName("ArticleArtsort")
 val artSort: String?,

 @SerializedName("LotStockDepotDepotCriteria01Pardesignation")
 val lotStockDepotDepotCriteria01Pardesignation: String?,

 @SerializedName("LotStockDepotParcriteria01")
 val lotStockDepotParcriteria01: Any?,

 @SerializedName("LotStockDepotPardesignation")
 val lotStockDepotPardesignation: String,

 @SerializedName("LotStockDepotPartypeofdepot")
 val lotStockDepotPartypeofdepot: Any?,

 @SerializedName("LotStockDepotTypeOfDepotPardesignation")
 val lotStockDepotTypeOfDepotPardesignation: String?,

 @SerializedName("LotStockEmplacementEmpdesignation")
 val lotStockEmplacementEmpdesignation: String,

 @SerializedName("LotStockStocomment")
 val lotStockStocomment: String,

 @SerializedName("LotStockStodepot")
 val lotStockStodepot: String,

 @SerializedName("LotStockStolocatemplacement")
 val lotStockStolocatemplacement: String,

 @SerializedName("LotStockStolocatorder")
 val lotStockStolocatorder: Int,

 @SerializedName("LotStockStolocatrow")
 val lotStockStolocatrow: Int,

 @SerializedName("LotStockStopriority")
 val lotStockStopriority: Int,

 @SerializedName("Odlarrangement")
 val odlarrangement: Int,

 @SerializedName("Odlartdesign")
 val odlartdesign: String,

 @SerializedName("Odllabelcomment")
 val odllabelcomment: String,

 @SerializedName("Odlnoarticle")
 val odlnoarticle: Int,

 @SerializedName("Odlnolotstock")
 val odlnolotstock: Int,

 @SerializedName("Odlnoorderline")
 val odlnoorderline: Int,

 @SerializedName("Odlnumeric01")
 val odlnumeric01: Any?,

 @SerializedName("Odlquantityorder")
 val odlquantityorder: Float,

 @SerializedName("OperationLines")
 val operationLines: List<OperationLine>,

 @SerializedName("OrderCustomerCusfirstname")
 val orderCustomerCusfirstname: String,

 @SerializedName("OrderCustomerCusname")
 val orderCustomerCusname: String,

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

 @SerializedName("OrderOrdCriteria1Pardesignation")
 val orderOrdCriteria1Pardesignation: String?,

 @SerializedName("OrderOrdCriteria2Pardesignation")
 val orderOrdCriteria2Pardesignation: String?,

 @SerializedName("OrderOrdCriteria3Pardesignation")
 val orderOrdCriteria3Pardesignation: String,

 @SerializedName("OrderOrdcriteria1")
 val orderOrdcriteria1: String,

 @SerializedName("OrderOrdcriteria2")
 val orderOrdcriteria2: String,

 @SerializedName("OrderOrdcriteria3")
 val orderOrdcriteria3: String,

 @SerializedName("OrderOrdexpedate")
 val orderOrdexpedate: String,

 @SerializedName("OrderOrdnocustomer")
 val orderOrdnocustomer: Int,

 @SerializedName("OrderOrdnoorder")
 val orderOrdnoorder: Int,

 @SerializedName("OrderOrdprepareDate")
 val orderOrdprepareDate: String,

 @SerializedName("OrderOrdprintflag01")
 val orderOrdprintflag01: Int,

 @SerializedName("OrderOrdrepcode")
 val orderOrdrepcode: String,

 @SerializedName("OrderRepresentantPardesignation")
 val orderRepresentantPardesignation: String,

 @SerializedName("OrderRepresentantRepname2")
 val orderRepresentantRepname2: String?,

 @SerializedName("OrderOrdlevel")
 val ordLevel: Int? = null,
 @SerializedName("ArticleArtbotadesign")
 val articleArtbotadesign: Any? = null,
 @SerializedName("ArticleArtcriteria1")
 val articleArtcriteria1: String,
 @SerializedName("ArticleArtcriteria2")
 val articleArtcriteria2: String,
 @SerializedName("ArticleArtcriteria3")
 val articleArtcriteria3: String,
 @SerializedName("ArticleArtcriteria4")
 val articleArtcriteria4: String,
 @SerializedName("ArticleArtcriteria5")
 val articleArtcriteria5: String,
 @SerializedName("ArticleArtcriteria6")
 val articleArtcriteria6: String,
 @SerializedName("ArticleArtcriteria7")
 val articleArtcriteria7: String,
 @SerializedName("ArticleArtcriteria8")
 val articleArtcriteria8: String,
 @SerializedName("ArticleArtcriteria9")
 val articleArtcriteria9: String,
 @SerializedName("ArticleArtcriteria10")
 val articleArtcriteria10: String,
 @SerializedName("ArticleArtcriteria11")
 val articleArtcriteria11: String,
 @SerializedName("ArticleArtcriteria12")
 val articleArtcriteria12: String,
 @SerializedName("ArticleArtcriteria13")
 val articleArtcriteria13: String,
 @SerializedName("ArticleArtcriteria14")
 val articleArtcriteria14: String,
 @SerializedName("ArticleArtcriteria15")
 val articleArtcriteria15: String,
 @SerializedName("ArticleArtcriteria16")
 val articleArtcriteria16: String,
 @SerializedName("ArticleArtcriteria17")
 val articleArtcriteria17: String,
 @SerializedName("ArticleArtcriteria18")
 val articleArtcriteria18: String,
 @SerializedName("ArticleArtcriteria19")
 val articleArtcriteria19: String,
 @SerializedName("ArticleArtcriteria20")
 val articleArtcriteria20: String,
 @SerializedName("ArticleArtcriteria21")
 val articleArtcriteria21: String,
 @SerializedName("ArticleArticleCriteria1Pardesignation")
 val articleArticleCriteria1Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria2Pardesignation")
 val articleArticleCriteria2Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria3Pardesignation")
 val articleArticleCriteria3Pardesignation: String,
 @SerializedName("ArticleArticleCriteria4Pardesignation")
 val articleArticleCriteria4Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria5Pardesignation")
 val articleArticleCriteria5Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria6Pardesignation")
 val articleArticleCriteria6Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria7Pardesignation")
 val articleArticleCriteria7Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria8Pardesignation")
 val articleArticleCriteria8Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria9Pardesignation")
 val articleArticleCriteria9Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria10Pardesignation")
 val articleArticleCriteria10Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria11Pardesignation")
 val articleArticleCriteria11Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria12Pardesignation")
 val articleArticleCriteria12Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria13Pardesignation")
 val articleArticleCriteria13Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria14Pardesignation")
 val articleArticleCriteria14Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria15Pardesignation")
 val articleArticleCriteria15Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria16Pardesignation")
 val articleArticleCriteria16Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria17Pardesignation")
 val articleArticleCriteria17Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria18Pardesignation")
 val articleArticleCriteria18Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria19Pardesignation")
 val articleArticleCriteria19Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria20Pardesignation")
 val articleArticleCriteria20Pardesignation: String? = null,
 @SerializedName("ArticleArticleCriteria21Pardesignation")
 val articleArticleCriteria21Pardesignation: String? = null
)
