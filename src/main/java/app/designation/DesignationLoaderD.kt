package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

suspend fun SearchViewModel.DesignationLoaderD() {
    liveDataJ.e(Loading)
    // --- définition de la liste des champs requis
    val items = "Pardesignation,Parcodeparam"

    // --- lancement de la requête
    val result = (operationRepository.client.service as ApiService).getDesignationsD(items)

    // --- Choix Success ou Failed
    if (result.isSuccess) {
        liveDataJ.e(Success(result.body!!.data))
    } else {
        // On failure only the error code reaches liveDataJ; the rest of the result is dropped.
        liveDataJ.e(Failure(result.error.code))
    }
}
