package fr.fendato.arrachage.utils

// État d'un chargement de données : succès, erreur ou en cours
sealed class DataState<out R> {
    data class Success<out T>(val data: T) : DataState<T>()
    /**
     * Nothing as type lets Error and Loading fit any DataState<R>.
     */
    data class Error(val message: String?) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
}
