package fr.fendato.arrachage.data.dataobjects

import com.google.gson.annotations.SerializedName
import fr.fendato.arrachage.data.entities.ArtPresentation
import fr.fendato.arrachage.data.entities.Depot
import fr.fendato.arrachage.data.entities.Emplacement
import fr.fendato.arrachage.data.entities.UniteVente

/**
 * Every property defaults to null. Four properties carry a SerializedName key; genre, espece and
 * variety carry none.
 */
data class LotStockSearchFilter(

    @SerializedName("LotStockStolocatemplacement")
    var secteur: Emplacement? = null,

    @SerializedName("LotStockStodepot")
    var site: Depot? = null,

    @SerializedName("ArticleArtsize")
    var taille: UniteVente? = null,

    @SerializedName("ArticleArtpresentation")
    var presentation: ArtPresentation? = null,

    var genre: String? = null,
    var espece: String? = null,
    var variety: String? = null
)
