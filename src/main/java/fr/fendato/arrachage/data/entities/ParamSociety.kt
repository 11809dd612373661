package fr.fendato.arrachage.data.entities

import fr.fendato.arrachage.ContextApp

/**
 * Classe de lecture des paramètres applicatifs Société.
 */
data class ParamSociety(var isOperationInvalidationAllowed: Boolean = false) {

    /**
     * Parcourt les paramètres Société (sans utilisateur) ; aucun n'est retenu pour l'instant.
     */
    fun load (contextApp : ContextApp) {
        // Society parameters have a null or empty socUser; none of them changes
        // isOperationInvalidationAllowed here.
        contextApp.paramSoc
            .filter { param -> param.socUser.isNullOrEmpty() }
            .forEach { _ -> }
    }
}
