package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

data class PreparationDetail(

 @b_2("ArticleArtFamilyPardesignation")
 val articleArtFamilyPardesignation: String,

 @b_2("ArticleArtfamilycode")
 val articleArtfamilycode: String,

 @b_2("ArticleArtpresentation")
 val articleArtpresentation: String? = null,

 @b_2("ArticleArtsize")
 val articleArtsize: String,

 @b_2("ArticleUniteVenteUnvdesignation")
 val articleUniteVenteUnvdesignation: String?,

 @b_2("ArticleArtvariety")
 val artVariety: String?,

 @b_2("ArticleArtspecies")
 val artSpecies: String?,

 @b_2("ArticleArtsort")
 val artSort: String?,

 @b_2("LotStockDepotDepotCriteria01Pardesignation")
 val lotStockDepotDepotCriteria01Pardesignation: String?,

 @b_2("LotStockDepotParcriteria01")
 val lotStockDepotParcriteria01: Any?,

 @b_2("LotStockDepotPardesignation")
 val lotStockDepotPardesignation: String,

 @b_2("LotStockDepotPartypeofdepot")
 val lotStockDepotPartypeofdepot: Any?,

 @b_2("LotStockDepotTypeOfDepotPardesignation")
 val lotStockDepotTypeOfDepotPardesignation: String?,

 @b_2("LotStockEmplacementEmpdesignation")
 val lotStockEmplacementEmpdesignation: String,

 @b_2("LotStockStocomment")
 val lotStockStocomment: String,

 @b_2("LotStockStodepot")
 val lotStockStodepot: String,

 @b_2("LotStockStolocatemplacement")
 val lotStockStolocatemplacement: String,

 @b_2("LotStockStolocatorder")
 val lotStockStolocatorder: Int,

 @b_2("LotStockStolocatrow")
 val lotStockStolocatrow: Int,

 @b_2("LotStockStopriority")
 val lotStockStopriority: Int,

 @b_2("Odlarrangement")
 val odlarrangement: Int,

 @b_2("Odlartdesign")
 val odlartdesign: String,

 @b_2("Odllabelcomment")
 val odllabelcomment: String,

 @b_2("Odlnoarticle")
 val odlnoarticle: Int,

 @b_2("Odlnolotstock")
 val odlnolotstock: Int,

 @b_2("Odlnoorderline")
 val odlnoorderline: Int,

 @b_2("Odlnumeric01")
 val odlnumeric01: Any?,

 @b_2("Odlquantityorder")
 val odlquantityorder: Float,

 @b_2("OperationLines")
 val operationLines: List<OperationLine>,

 @b_2("OrderCustomerCusfirstname")
 val orderCustomerCusfirstname: String,

 @b_2("OrderCustomerCusname")
 val orderCustomerCusname: String,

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

 @b_2("OrderOrdCriteria1Pardesignation")
 val orderOrdCriteria1Pardesignation: String?,

 @b_2("OrderOrdCriteria2Pardesignation")
 val orderOrdCriteria2Pardesignation: String?,

 @b_2("OrderOrdCriteria3Pardesignation")
 val orderOrdCriteria3Pardesignation: String,

 @b_2("OrderOrdcriteria1")
 val orderOrdcriteria1: String,

 @b_2("OrderOrdcriteria2")
 val orderOrdcriteria2: String,

 @b_2("OrderOrdcriteria3")
 val orderOrdcriteria3: String,

 @b_2("OrderOrdexpedate")
 val orderOrdexpedate: String,

 @b_2("OrderOrdnocustomer")
 val orderOrdnocustomer: Int,

 @b_2("OrderOrdnoorder")
 val orderOrdnoorder: Int,

 @b_2("OrderOrdprepareDate")
 val orderOrdprepareDate: String,

 @b_2("OrderOrdprintflag01")
 val orderOrdprintflag01: Int,

 @b_2("OrderOrdrepcode")
 val orderOrdrepcode: String,

 @b_2("OrderRepresentantPardesignation")
 val orderRepresentantPardesignation: String,

 @b_2("OrderRepresentantRepname2")
 val orderRepresentantRepname2: String?,

 @b_2("OrderOrdlevel")
 val ordLevel: Int? = null,
 @b_2("ArticleArtbotadesign")
 val articleArtbotadesign: Any? = null,
 @b_2("ArticleArtcriteria1")
 val articleArtcriteria1: String,
 @b_2("ArticleArtcriteria2")
 val articleArtcriteria2: String,
 @b_2("ArticleArtcriteria3")
 val articleArtcriteria3: String,
 @b_2("ArticleArtcriteria4")
 val articleArtcriteria4: String,
 @b_2("ArticleArtcriteria5")
 val articleArtcriteria5: String,
 @b_2("ArticleArtcriteria6")
 val articleArtcriteria6: String,
 @b_2("ArticleArtcriteria7")
 val articleArtcriteria7: String,
 @b_2("ArticleArtcriteria8")
 val articleArtcriteria8: String,
 @b_2("ArticleArtcriteria9")
 val articleArtcriteria9: String,
 @b_2("ArticleArtcriteria10")
 val articleArtcriteria10: String,
 @b_2("ArticleArtcriteria11")
 val articleArtcriteria11: String,
 @b_2("ArticleArtcriteria12")
 val articleArtcriteria12: String,
 @b_2("ArticleArtcriteria13")
 val articleArtcriteria13: String,
 @b_2("ArticleArtcriteria14")
 val articleArtcriteria14: String,
 @b_2("ArticleArtcriteria15")
 val articleArtcriteria15: String,
 @b_2("ArticleArtcriteria16")
 val articleArtcriteria16: String,
 @b_2("ArticleArtcriteria17")
 val articleArtcriteria17: String,
 @b_2("ArticleArtcriteria18")
 val articleArtcriteria18: String,
 @b_2("ArticleArtcriteria19")
 val articleArtcriteria19: String,
 @b_2("ArticleArtcriteria20")
 val articleArtcriteria20: String,
 @b_2("ArticleArtcriteria21")
 val articleArtcriteria21: String,
 @b_2("ArticleArticleCriteria1Pardesignation")
 val articleArticleCriteria1Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria2Pardesignation")
 val articleArticleCriteria2Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria3Pardesignation")
 val articleArticleCriteria3Pardesignation: String,
 @b_2("ArticleArticleCriteria4Pardesignation")
 val articleArticleCriteria4Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria5Pardesignation")
 val articleArticleCriteria5Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria6Pardesignation")
 val articleArticleCriteria6Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria7Pardesignation")
 val articleArticleCriteria7Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria8Pardesignation")
 val articleArticleCriteria8Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria9Pardesignation")
 val articleArticleCriteria9Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria10Pardesignation")
 val articleArticleCriteria10Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria11Pardesignation")
 val articleArticleCriteria11Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria12Pardesignation")
 val articleArticleCriteria12Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria13Pardesignation")
 val articleArticleCriteria13Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria14Pardesignation")
 val articleArticleCriteria14Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria15Pardesignation")
 val articleArticleCriteria15Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria16Pardesignation")
 val articleArticleCriteria16Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria17Pardesignation")
 val articleArticleCriteria17Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria18Pardesignation")
 val articleArticleCriteria18Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria19Pardesignation")
 val articleArticleCriteria19Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria20Pardesignation")
 val articleArticleCriteria20Pardesignation: String? = null,
 @b_2("ArticleArticleCriteria21Pardesignation")
 val articleArticleCriteria21Pardesignation: String? = null
)
