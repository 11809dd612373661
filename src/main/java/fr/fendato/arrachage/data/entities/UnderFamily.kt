package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as ColumnName

/**
* Entité d'affichage des sous-familles.
*/
data class UnderFamily (
    @ColumnName("Parcodeparam")
    val code: String,
    @ColumnName("Pardesignation")
    val designation:String,
)
