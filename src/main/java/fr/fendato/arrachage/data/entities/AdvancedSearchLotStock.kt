package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id must be given; every article attribute defaults to null, so a lot can be built from its
 * id alone.
 */
data class AdvancedSearchLotStock(
    @b_2("Stoidlotstock") var id: Int,
    @b_2("ArticleArtsort") var artGenre: String? = null,
    @b_2("ArticleArtspecies") var artSpecies: String? = null,
    @b_2("ArticleArtvariety") var artVariety: String? = null,
    @b_2("ArticleArtPresentationPardesignation") var artPresentation: String? = null,
    @b_2("ArticleUniteVenteUnvdesignation") var artTaille: String? = null,
)
