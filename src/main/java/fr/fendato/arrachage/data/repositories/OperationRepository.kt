/*
 * Wraps the preparation and stock endpoints: listing and reloading preparations, reading details,
 * searching customers, article criteria and lot stock, and validating operations one at a time or
 * in a batch. Each method forwards to api.getApi() and returns the Retrofit response unchanged,
 * adding fixed paging or ordering arguments in some cases. getUpdatedPreparation reuses the list
 * endpoint with a filter built from one preparation's keys.
 */
package fr.fendato.arrachage.data.repositories

import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock
import fr.fendato.arrachage.data.entities.ArtCritearia
import fr.fendato.arrachage.data.entities.Customer
import fr.fendato.arrachage.data.entities.MultiValidationRequest
import fr.fendato.arrachage.data.entities.MultiValidationResponse
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.data.entities.PreparationDetail
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS

import javax.inject.Inject

import retrofit2.Response

class OperationRepository @Inject constructor(private val api:Api) {

    /**
     * filter and orderBy may be null; top and skip are forwarded as given, so paging is the
     * caller's job.
     */
    suspend fun getPreparationsList(filter:String?, filterAsParam : HashMap<String,String>,
        top :Int , skip : Int, orderBy : String?) : Response<ResponseWS<Preparation>>{
        return api.getApi().getPreparations(filter,filterAsParam,top,skip,orderBy)
    }

    suspend fun getUpdatedPreparation(preparation: Preparation): Response<ResponseWS<Preparation>>{
        return api.getApi().getPreparations("OrderOrdnoorder eq ${preparation.orderOrdnoorder}"+
                " and OrderLineOdlnoorderline eq ${preparation.orderLineOdlnoorderline}"+
                " and Oploperationtype eq '${preparation.typeOperationCode}' ",
        HashMap<String,String>(),1,0,"OrderOrdnoorder")
    }

    suspend fun getPreparationDetails(pNoOrder: Int,pNoOrderLine:Int): Response<PreparationDetail> {
        return api.getApi().getPreparationDetails(pNoOrder,pNoOrderLine)
    }

    /**
     * The 20 and the name string are fixed here; callers only choose the filter.
     */
    suspend fun getCustomer(filter:String): Response<ResponseWS<Customer>> {
        return api.getApi().getCustomer(filter,20,"Cusfirstname,Cusname")
    }

    suspend fun getArtCriteria(number: Int, filter: String?): Response<ResponseWS<ArtCritearia>> {
        return api.getApi().getArtCriteria(number, filter, "Parcodeparam")
    }

    suspend fun putMultipleValidation(preparationsToValidate : List<MultiValidationRequest>) : Response<MultiValidationResponse>{
        return api.getApi().putMultipleValidation(preparationsToValidate)
    }

    suspend fun validateOperation(oplnoorder:Int,oplnoorderline:Int,oplperationtype:String,body: HashMap<String,Any?>) : Response<Void>{
        return api.getApi().validateOperationLine(oplnoorder,oplnoorderline,oplperationtype,body)
    }

    /**
     * top defaults to 50, but skip and orderBy have no default, so a caller must pass them by name
     * to use that default.
     */
    suspend fun getAdvancedLotStockSearch(filter:String?,
                                          top : Int = 50,
                                          skip : Int ,
                                          orderBy: String) : Response<ResponseWS<AdvancedSearchLotStock>> {
        return api.getApi().getAdvancedLotStockSearch(filter,top,skip,orderBy)
    }

}
