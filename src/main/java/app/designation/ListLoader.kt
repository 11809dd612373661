/*
 * Requests records for the given codes and pushes Loading, then Success or Failure, to liveDataB.
 */
package app.designation

import api.ApiService
import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import network.isSuccess

suspend fun SearchViewModel.ListLoader(codes:ArrayList<String>) {
    liveDataB.e(Loading)
        val result = (operationRepository.client.service as ApiService).getByCodes(codes)
        if (result.isSuccess) {
            // The whole response is wrapped here, not just its body.
            liveDataB.e(Success(result))
        } else {
            liveDataB.e(Failure(result.error.code))
        }
    }
