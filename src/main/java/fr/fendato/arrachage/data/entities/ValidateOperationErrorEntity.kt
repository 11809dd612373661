/*
 * Gson fills each nullable list from a numeric JSON key, and each list holds the error texts for
 * one field. Keys missing from the JSON leave their list null. The companion's extension turns an
 * instance into one message string.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class ValidateOperationErrorEntity(
    @field:SerializedName("501") var oplquantity: ArrayList<String>? = null,
    @field:SerializedName("502") var comment: ArrayList<String>? = null,
    @field:SerializedName("510") var nLot: ArrayList<String>? = null,
    @field:SerializedName("511") var site: ArrayList<String>? = null,
    @field:SerializedName("512") var secteur: ArrayList<String>? = null,
    @field:SerializedName("513") var nRang: ArrayList<String>? = null,
    @field:SerializedName("514") var nOrder: ArrayList<String>? = null,
    @field:SerializedName("520") var nQuai: ArrayList<String>? = null,
    @field:SerializedName("521") var nBenne: ArrayList<String>? = null,
) {
    /**
     * Because toErrorMessage is declared inside the companion, callers need the companion in
     * scope, for example by importing ValidateOperationErrorEntity.Companion.toErrorMessage.
     */
    companion object {
        // Only the first non-empty error list is reported; the trailing " \n" is dropped.
        fun ValidateOperationErrorEntity.toErrorMessage(): String {
            // The branch order sets the priority: quantity comes first and benne comes last.
            val msg = when {
                !oplquantity.isNullOrEmpty() -> " Erreur Quantité: " + oplquantity!!.joinToString(",") + " \n"
                !comment.isNullOrEmpty() -> " Erreur Commentaire: " + comment!!.joinToString(",") + " \n"
                !nLot.isNullOrEmpty() -> " Erreur N°Lot: " + nLot!!.joinToString(",") + " \n"
                !site.isNullOrEmpty() -> " Erreur Site: " + site!!.joinToString(",") + " \n"
                !secteur.isNullOrEmpty() -> " Erreur Secteur: " + secteur!!.joinToString(",") + " \n"
                !nRang.isNullOrEmpty() -> " Erreur N°Rang: " + nRang!!.joinToString(",") + " \n"
                !nOrder.isNullOrEmpty() -> " Erreur N°Order: " + nOrder!!.joinToString(",") + " \n"
                !nQuai.isNullOrEmpty() -> " Erreur N°Quai: " + nQuai!!.joinToString(",") + " \n"
                !nBenne.isNullOrEmpty() -> " Erreur N°Benne: " + nBenne!!.joinToString(",") + " \n"
                else -> ""
            }
            // For example, if oplquantity is ["a","b"], msg is " Erreur Quantité: a,b \n" and the
            // result is " Erreur Quantité: a,b". If every list is null or empty, msg is "" and the
            // clamp returns "".
            val endIndex = msg.length - 2
            return msg.take(if (endIndex < 0) 0 else endIndex)
        }
    }
}
