/*
 * Runs a paged, sorted parameter search for one designation and reports Loading, then Success or
 * Failure, through liveDataD.
 */
package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

suspend fun SearchViewModel.ParamsSearchLoader(
    designation: String,
    filter: HashMap<String, Any?>,
    page: Int,
    pageSize: Int,
    sort: String
) {
    liveDataD.e(Loading)
    val result = (operationRepository.client.service as ApiService).searchParams(
        designation,
        filter,
        page,
        pageSize,
        sort
    )
    // On success the full result is sent; on failure only its error code.
    if (result.isSuccess) {
        liveDataD.e(Success(result))
    } else {
        liveDataD.e(Failure(result.error.code))
    }
}
