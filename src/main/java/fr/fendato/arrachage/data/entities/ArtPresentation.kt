/*
 * Pairs a code and designation read by Gson, with the data-class toString.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class ArtPresentation(
    @SerializedName("Parcodeparam")val code : String,
    @SerializedName("Pardesignation")val designation : String
)
