/*
 * Holds one user record as Gson maps it from JSON, with each property bound to a capitalised key
 * by @SerializedName. Only the number and the name are declared non-null. The level, language,
 * order-create mode, every colour setting and the API-access value are nullable, so they read as
 * null when the JSON holds null for them.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two users with equal field values compare equal, so list lookups match by
 * content rather than by identity.
 */
data class SoftUser(
    @SerializedName("Sofnouser") val sofNoUser: Int,
    @SerializedName("Sofname") val sofName: String,
    @SerializedName("Soflevel") val sofLevel: Int?,
    @SerializedName("Soflanguage") val sofLanguage: Int?,
    @SerializedName("Sofordercreatemode") val sofOrderCreateMode: Int?,
    @SerializedName("Sofcolor1") val sofColor1: Int?,
    @SerializedName("Sofcolor2") val sofColor2: Int?,
    @SerializedName("Sofcolor3") val sofColor3: Int?,
    @SerializedName("Sofcolorachat") val sofColorAchat: Int?,
    @SerializedName("Sofcolorcommande") val sofColorCommande: Int?,
    @SerializedName("Sofcolorconso") val sofColorConso: Int?,
    @SerializedName("Sofcolorculture") val sofColorCulture: Int?,
    @SerializedName("Sofcolorevenement") val sofColorEvenement: Int?,
    @SerializedName("Sofcolorfacteur") val sofColorFacteur: Int?,
    @SerializedName("Sofcolorlot") val sofColorLot: Int?,
    @SerializedName("Sofcolorobjprod") val sofColorObjProd: Int?,
    @SerializedName("Sofcolorobjvente") val sofColorObjVente: Int?,
    @SerializedName("Sofcoloroperation") val sofColorOperation: Int?,
    @SerializedName("Sofcolorphase") val sofColorPhase: Int?,
    @SerializedName("Sofcolorsecteur") val sofColorSecteur: Int?,
    @SerializedName("Sofapiaccess") val sofApiAccess: Int?
) {
    // The user list and the chosen text show the name
    override fun toString(): String = sofName
}
