package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

suspend fun SearchViewModel.DesignationLoaderB() {
    liveDataH.e(Loading)
    // --- définition de la liste des champs requis
    val items = "Pardesignation,Parcodeparam"

    // --- lancement de la requête
    val result = (operationRepository.client.service as ApiService).getDesignationsB(items)

    // --- Choix Success ou Failed
    if (result.isSuccess) {
        // On success only body.data is posted; a successful result with a null body throws at the
        // !! here.
        liveDataH.e(Success(result.body!!.data))
    } else {
        liveDataH.e(Failure(result.error.code))
    }
}
