/*
 * Retrofit Response helpers: error text and checks for exactly HTTP 200 or 204.
 */
@file:JvmName("DataStateKt")

package fr.fendato.arrachage.utils

import retrofit2.Response

fun <T> Response<T>.error(): String {
    // A blank body yields message(); a missing body yields the fixed text.
    return errorBody()?.string()?.let { it.ifBlank { message() } } ?: "Erreur non indiqué par le serveur"
}

fun <T> Response<T>.isSuccess200(): Boolean {
    return (this.isSuccessful && this.code() == 200)
}

fun <T> Response<T>.isSuccess204(): Boolean {
    return (this.isSuccessful && this.code() == 204)
}
