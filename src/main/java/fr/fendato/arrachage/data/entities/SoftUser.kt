package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as FieldName

data class SoftUser(
    @FieldName("Sofnouser") val sofNoUser: Int,
    @FieldName("Sofname") val sofName: String,
    @FieldName("Soflevel") val sofLevel: Int?,
    @FieldName("Soflanguage") val sofLanguage: Int?,
    @FieldName("Sofordercreatemode") val sofOrderCreateMode: Int?,
    @FieldName("Sofcolor1") val sofColor1: Int?,
    @FieldName("Sofcolor2") val sofColor2: Int?,
    @FieldName("Sofcolor3") val sofColor3: Int?,
    @FieldName("Sofcolorachat") val sofColorAchat: Int?,
    @FieldName("Sofcolorcommande") val sofColorCommande: Int?,
    @FieldName("Sofcolorconso") val sofColorConso: Int?,
    @FieldName("Sofcolorculture") val sofColorCulture: Int?,
    @FieldName("Sofcolorevenement") val sofColorEvenement: Int?,
    @FieldName("Sofcolorfacteur") val sofColorFacteur: Int?,
    @FieldName("Sofcolorlot") val sofColorLot: Int?,
    @FieldName("Sofcolorobjprod") val sofColorObjProd: Int?,
    @FieldName("Sofcolorobjvente") val sofColorObjVente: Int?,
    @FieldName("Sofcoloroperation") val sofColorOperation: Int?,
    @FieldName("Sofcolorphase") val sofColorPhase: Int?,
    @FieldName("Sofcolorsecteur") val sofColorSecteur: Int?,
    @FieldName("Sofapiaccess") val sofApiAccess: Int?
) {
    // The user list and the chosen text show the name
    override fun toString(): String = sofName
}
