/*
 * Loads one order by site and order number, marking orderState Loading first, then Success with
 * the response or Failure carrying the HTTP status message.
 */
package app.designation

import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import data.network.ResultChecker

suspend fun PreparationViewModel.orderLoadCoroutine(numSite:Int,numOrder:Int) {
    orderState.value = Loading
    val result = repository.client.api.getOrder(numSite,numOrder)

    orderState.value = when (ResultChecker.isSuccessful(result)) {
        false -> Failure(result.message())
        true -> Success(result)
    }
}
