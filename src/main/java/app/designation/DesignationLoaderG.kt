package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

suspend fun SearchViewModel.DesignationLoaderG() {
    // liveDataM receives Loading first, then exactly one of Success or Failure once
    // getDesignationsG returns.
    liveDataM.e(Loading)
    // --- définition de la liste des champs requis
    val items = "Pardesignation,Parcodeparam"

    // --- lancement de la requête
    val result = (operationRepository.client.service as ApiService).getDesignationsG(items)

    // --- Choix Success ou Failed
    if (result.isSuccess) {
        liveDataM.e(Success(result.body!!.data))
    } else {
        liveDataM.e(Failure(result.error.code))
    }
}
