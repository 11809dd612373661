package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

/**
* Entité d'affichage des sous-familles.
*/
data class UnderFamily (
    @SerializedName("Parcodeparam")
    val code: String,
    @SerializedName("Pardesignation")
    val designation:String,
)
