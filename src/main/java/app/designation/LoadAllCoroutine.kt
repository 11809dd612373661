/*
 * Fetches all records through the operation repository, then sets result to Success with the raw
 * response or Failure with ResultChecker's error message.
 */
package app.designation

import app.spinner.Failure
import app.spinner.Success
import data.network.ResultChecker

suspend fun AuthViewModel.loadAllCoroutine() {
    val resultWs= operationRepository.client.api.fetchAll()

    result.value = when (ResultChecker.isSuccessful(resultWs)){
        true -> Success(resultWs)
        false -> Failure(ResultChecker.errorMessage(resultWs))
    }
}
