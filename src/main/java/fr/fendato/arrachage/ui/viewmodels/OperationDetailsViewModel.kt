/*
 * Four independent request flows, each with its own LiveData that the screen observes. Every
 * method launches a coroutine in viewModelScope, posts Loading, awaits one repository call, and
 * then replaces Loading with either Success wrapping the whole Retrofit response or Error carrying
 * a message. The methods share no state besides their own LiveData, so they can be called in any
 * order. Only validation expects 204 and decodes a 400 error body.
 */
package fr.fendato.arrachage.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.data.entities.PreparationDetail
import fr.fendato.arrachage.data.entities.ValidateOperationErrorEntity
import fr.fendato.arrachage.data.repositories.OperationRepository
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS
import fr.fendato.arrachage.utils.DataState
import fr.fendato.arrachage.utils.error
import fr.fendato.arrachage.utils.isSuccess200
import fr.fendato.arrachage.utils.isSuccess204

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.Response

@HiltViewModel
class OperationDetailsViewModel @Inject constructor(private val operationRepository: OperationRepository) :
    ViewModel() {

    /**
     * Each getPreparationDetail call emits Loading followed by exactly one Success or Error.
     */
    val preparationDetailLiveData =
        MutableLiveData<DataState<Response<PreparationDetail>>>()

    val operationValidationLiveData =
        MutableLiveData<DataState<Response<Void>>>()

    val lotStockListLiveData =
        MutableLiveData<DataState<Response<ResponseWS<AdvancedSearchLotStock>>?>>()

    val updatedOperationLiveData =
        MutableLiveData<DataState<Response<ResponseWS<Preparation>>?>>()




    /**
     * On failure the Error holds Response.message(), the HTTP status text, not the error body.
     */
    fun getPreparationDetail(pNoOrder: Int, pNoOrderLine: Int) {
        viewModelScope.launch {
            preparationDetailLiveData.value = DataState.Loading
            val result = operationRepository.getPreparationDetails(pNoOrder, pNoOrderLine)
            if (result.isSuccess200()) {
                preparationDetailLiveData.value = DataState.Success(result)
            } else {
                preparationDetailLiveData.value = DataState.Error(result.message())
            }

        }
    }


    /**
     * Success needs status 204 exactly, so a 200 reply is reported as an Error through the error()
     * extension.
     */
    fun validateOperation(
        oplNoOrder: Int, oplNoOrderLine: Int, oplPreparationType: String, body: HashMap<String, Any?>
    ) {
        viewModelScope.launch {
            operationValidationLiveData.value = DataState.Loading
            val result = operationRepository.validateOperation(
                oplNoOrder, oplNoOrderLine, oplPreparationType, body
            )
            if (result.isSuccess204()) {
                operationValidationLiveData.value = DataState.Success(result)
            } else if (result.code() == 400) { //bad request

                try {
                    // serializeNulls only changes how Gson writes JSON, so the parsing below
                    // behaves the same without it.
                    val gson = Gson().newBuilder().serializeNulls().create()

                    // If errorBody() is null, Gson returns null for the null string, and
                    // Error(null) is posted.
                    val errorEntity: ValidateOperationErrorEntity? =
                        gson.fromJson(
                            result.errorBody()?.string(), ValidateOperationErrorEntity::class.java
                        )

                    val errorMessage: String? =
                        errorEntity?.let { with(ValidateOperationErrorEntity) { it.toErrorMessage() } }

                    operationValidationLiveData.value = DataState.Error(errorMessage)
                } catch (e: Throwable) {
                    operationValidationLiveData.value = DataState.Error(e.toString())
                }

            } else {
                operationValidationLiveData.value = DataState.Error(result.error())
            }

        }

    }


    /**
     * Same pattern as getPreparationDetail: only 200 is a success, and anything else posts Error
     * with the status text.
     */
    fun getUpdatedPreparation(preparation: Preparation) {
        viewModelScope.launch {
            updatedOperationLiveData.value = DataState.Loading
            val result = operationRepository.getUpdatedPreparation(preparation)
            if (result.isSuccess200()) {
                updatedOperationLiveData.value = DataState.Success(result)
            } else {
                updatedOperationLiveData.value = DataState.Error(result.message())
            }
        }
    }


    /**
     * Because skip has no default and follows top, a caller keeps top = 50 only by naming skip, as
     * in getLotStockList(f, skip = 100), which sends top 50 and skip 100.
     */
    fun getLotStockList(filter: String?, top: Int = 50, skip: Int) {
        viewModelScope.launch {
            lotStockListLiveData.value = DataState.Loading
            // The last argument is a fixed string sent unchanged on every call.
            val result = operationRepository.getAdvancedLotStockSearch(
                filter,
                top,
                skip,
                "Stoidlotstock , Stodesignation"
            )
            // Only 200 counts as success here.
            if (result.isSuccess200()) {
                lotStockListLiveData.value = DataState.Success(result)
            } else {
                lotStockListLiveData.value = DataState.Error(result.message())
            }
        }
    }


}
