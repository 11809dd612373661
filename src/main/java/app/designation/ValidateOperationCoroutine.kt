/*
 * Sends field updates for one order and reports the outcome on validationState. Only a 204 counts
 * as success, a 400 has its error body parsed into a readable message, and any other status uses
 * ResultChecker's message.
 */
package app.designation

import app.spinner.Failure
import app.spinner.Loading
import app.spinner.Success
import com.google.gson.Gson
import data.network.ResultChecker
import fr.fendato.arrachage.data.entities.ValidateOperationErrorEntity

suspend fun PreparationViewModel.validateOperationCoroutine(numSite:Int, numOrder:Int, fieldName:String, fieldsToUpdate: HashMap<String, String>){

    validationState.value = Loading
    val result = repository.client.api.validateOperation(numSite,numOrder,fieldName,fieldsToUpdate)

    // A 200 with content still takes the false branch and, not being 400, gets the generic error
    // message.
    when (result.isSuccessful && result.code() == 204){
        false -> {
            if (result.code() == 400){
                try {
                    val gson = Gson().newBuilder().serializeNulls().create()
                    // Gson returns null for a null string, so a missing body leaves Failure
                    // carrying null. Malformed JSON throws and is reported as its text.
                    val errorEntity = gson.fromJson(result.errorBody()?.string(), ValidateOperationErrorEntity::class.java)
                    validationState.value = Failure(errorEntity?.let { ValidateOperationErrorEntity.toErrorMessage(it) })
                }catch (ex:Throwable){
                    validationState.value = Failure(ex.toString())
                }
            }
            else validationState.value = Failure(ResultChecker.errorMessage(result))
        }
        true -> validationState.value = Success(result)
    }
}
