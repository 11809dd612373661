package fr.fendato.arrachage.data.entities

import k6.ColumnName

/**
* Entité d'affichage des sous-familles.
*/
data class UnderFamily (
    @ColumnName("Parcodeparam")
    val code: String,
    @ColumnName("Pardesignation")
    val designation:String,
)
