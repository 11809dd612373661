/*
 * Fetches stock matching a caller-built query, with skip and top passed straight to getStock, and
 * reports Loading, then Success or Failure, on stockState.
 */
package app.designation

import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import data.network.ResultChecker

suspend fun PreparationViewModel.stockLoadCoroutine(query:String,skip:Int,top:Int){

    stockState.value = Loading

    val resultWs = repository.client.api.getStock(query,skip,top,"Stoidlotstock , Stodesignation")

    stockState.value = when (ResultChecker.isSuccessful(resultWs)){
        false -> Failure(resultWs.message())
        true -> Success(resultWs)
    }
}
