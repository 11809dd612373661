package fr.fendato.arrachage.data.dataobjects

import com.google.gson.annotations.SerializedName as b_2
import fr.fendato.arrachage.data.entities.ArtPresentation
import fr.fendato.arrachage.data.entities.Depot
import fr.fendato.arrachage.data.entities.Emplacement
import fr.fendato.arrachage.data.entities.UniteVente

/**
 * Every property defaults to null. Four properties carry a b_2 key; genre, espece and variety
 * carry none.
 */
data class LotStockSearchFilter(

    @b_2("LotStockStolocatemplacement")
    var secteur: Emplacement? = null,

    @b_2("LotStockStodepot")
    var site: Depot? = null,

    @b_2("ArticleArtsize")
    var taille: UniteVente? = null,

    @b_2("ArticleArtpresentation")
    var presentation: ArtPresentation? = null,

    var genre: String? = null,
    var espece: String? = null,
    var variety: String? = null
)
