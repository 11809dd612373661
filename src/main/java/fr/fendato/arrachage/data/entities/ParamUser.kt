package fr.fendato.arrachage.data.entities

import fr.fendato.arrachage.ContextApp

/**
 * Classe de lecture des paramètres applicatifs Utilisateur.
 */
data class ParamUser(
    private var isOperationInvalidationAllowed: Boolean = false
) {
    fun isOperationInvalidationAllowed(): Boolean = isOperationInvalidationAllowed

    /**
     * Lit les paramètres Utilisateur pour récupérer ceux utiles à l'application.
     */
    fun load(contextApp : ContextApp, user: String ) {
        // Without a matching entry, the flag keeps its previous value.
        contextApp.paramSoc
            .filter { it.socUser == user }
            .forEach { param ->
                when (param.socParam) {
                    "OrderPreparationDashBoardOrderAllowDevalidateOperation" -> {
                        // Only "1" allows it; with duplicates, the last entry wins.
                        isOperationInvalidationAllowed = (param.socValue == "1")
                    }
                }
            }
    }
}
