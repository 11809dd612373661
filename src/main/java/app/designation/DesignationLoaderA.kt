package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

suspend fun SearchViewModel.DesignationLoaderA() {
    // Loading is posted before the request so observers of liveDataG see it ahead of Success or
    // Failure.
    liveDataG.e(Loading)
    // --- définition de la liste des champs requis
    val items = "Pardesignation,Parcodeparam"

    // --- lancement de la requête
    val result = (operationRepository.client.service as ApiService).getDesignationsA(items)

    // --- Choix Success ou Failed
    if (result.isSuccess) {
        liveDataG.e(Success(result.body!!.data))
    } else {
        liveDataG.e(Failure(result.error.code))
    }
}
