/*
 * Gson reads the validation reply into two lists: lines validated and lines returned with an
 * error.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class MultiValidationResponse(
    @SerializedName("LinesValidated") val linesValidated: List<ValidatedLine>,
    @SerializedName("LinesWithError") val linesWithError: List<UnvalidateLine>
)
