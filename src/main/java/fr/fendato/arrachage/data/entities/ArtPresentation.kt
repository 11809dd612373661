package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * There is no toString override, so the text form is the data-class default listing code and
 * designation.
 */
data class ArtPresentation(
    @b_2("Parcodeparam")val code : String,
    @b_2("Pardesignation")val designation : String
)
