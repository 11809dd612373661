package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

// --- lancement de la requête
suspend fun SearchViewModel.NameSearchLoader(filter:String) {

    // --- lancement de la requête
    liveDataZ.e(Loading)
    val result = (operationRepository.client.service as ApiService).searchCustomers(
        filter,
        20,
        "Cusname,Cusfirstname",
    )

    // --- Choix Success ou Failed
    if (result.isSuccess) {
        // The whole result goes to liveDataZ, not just its body, as in ParamsSearchLoader.
        liveDataZ.e(Success(result))
    } else {
        liveDataZ.e(Failure(result.error.code))
    }
}
