/*
 * Queries the records that match one preparation's order, order line and operation type, reporting
 * Loading, then Success or Failure, on preparationState.
 */
package app.designation

import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import data.network.ResultChecker
import fr.fendato.arrachage.data.entities.Preparation

suspend fun PreparationViewModel.preparationQueryCoroutine(preparation: Preparation){
    preparationState.value = Loading
    with(preparation){
        var query="OrderOrdnoorder eq $orderOrdnoorder"
        query += " and OrderLineOdlnoorderline eq $orderLineOdlnoorderline"
        query += " and Oploperationtype eq '$typeOperationCode' "

        val result = repository.client.api.query(query,HashMap<String,String>(),1,0,"OrderOrdnoorder")
        preparationState.value = when (ResultChecker.isSuccessful(result)) {
            false -> Failure(result.message())
            true -> Success(result)
        }
    }
}
