package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

suspend fun SearchViewModel.DesignationLoaderE() {
    // Loading is posted before the request so observers of liveDataK see it ahead of Success or
    // Failure.
    liveDataK.e(Loading)
    // --- définition de la liste des champs requis
    val items = "Pardesignation,Parcodeparam"

    // --- lancement de la requête
    val result = (operationRepository.client.service as ApiService).getDesignationsE(items)

    // --- Choix Success ou Failed
    if (result.isSuccess) {
        liveDataK.e(Success(result.body!!.data))
    } else {
        liveDataK.e(Failure(result.error.code))
    }
}
