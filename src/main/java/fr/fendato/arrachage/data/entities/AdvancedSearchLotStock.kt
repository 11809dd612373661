/*
 * Holds one lot-stock row that Gson fills from the JSON keys named in SerializedName; id is the
 * only required value, and each article field stays null when its key is absent.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class AdvancedSearchLotStock(
    @SerializedName("Stoidlotstock") var id: Int,
    @SerializedName("ArticleArtsort") var artGenre: String? = null,
    @SerializedName("ArticleArtspecies") var artSpecies: String? = null,
    @SerializedName("ArticleArtvariety") var artVariety: String? = null,
    @SerializedName("ArticleArtPresentationPardesignation") var artPresentation: String? = null,
    @SerializedName("ArticleUniteVenteUnvdesignation") var artTaille: String? = null,
)
