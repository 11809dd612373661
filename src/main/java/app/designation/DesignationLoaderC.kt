package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

suspend fun SearchViewModel.DesignationLoaderC() {
    // liveDataI receives Loading first, then exactly one of Success or Failure once
    // getDesignationsC returns.
    liveDataI.e(Loading)
    // --- définition de la liste des champs requis
    val items = "Pardesignation,Parcodeparam"

    // --- lancement de la requête
    val result = (operationRepository.client.service as ApiService).getDesignationsC(items)

    // --- Choix Success ou Failed
    if (result.isSuccess) {
        liveDataI.e(Success(result.body!!.data))
    } else {
        liveDataI.e(Failure(result.error.code))
    }
}
