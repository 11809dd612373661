/*
 * Fetches the reference lists the app works with (users, company parameters, article, order and
 * stock criteria, locations, units, carriers, depots, operation types) by forwarding each call to
 * the service returned by api.getApi(). Each method fixes its own string arguments, so only
 * getParamSoc takes a value from the caller. Results come back as raw Retrofit responses, so
 * checking the status and unwrapping the body falls to the caller. setUserId is the one method
 * that changes anything, and it does so on the injected Api, not in this class.
 */
package fr.fendato.arrachage.data.repositories

import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.entities.ArtDesignCriteria
import fr.fendato.arrachage.data.entities.ArtFamily
import fr.fendato.arrachage.data.entities.ArtPresentation
import fr.fendato.arrachage.data.entities.Carrier
import fr.fendato.arrachage.data.entities.Depot
import fr.fendato.arrachage.data.entities.Emplacement
import fr.fendato.arrachage.data.entities.OperationType
import fr.fendato.arrachage.data.entities.OrdCriteria1
import fr.fendato.arrachage.data.entities.OrdCriteria2
import fr.fendato.arrachage.data.entities.OrdCriteria3
import fr.fendato.arrachage.data.entities.OrdDesignCriteria
import fr.fendato.arrachage.data.entities.ParamSoc
import fr.fendato.arrachage.data.entities.SoftUser
import fr.fendato.arrachage.data.entities.StoDesignCriteria
import fr.fendato.arrachage.data.entities.UniteVente
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS

import javax.inject.Inject

import retrofit2.Response

/**
 * Holds no state of its own; setUserId acts on the same injected Api object that every fetch
 * method here also goes through.
 */
class ContextRepository @Inject constructor (private val api : Api){
    suspend fun getSoftUsers() : Response<ResponseWS<SoftUser>> {
        return api.getApi().listSoftUsers("Sofname")
    }
    /**
     * The only fetch here that takes an argument from the caller; the filter is passed on
     * unchanged.
     */
    suspend fun getParamSoc(filter: String) : Response<ResponseWS<ParamSoc>> {
        return api.getApi().getParamSoc(filter)
    }
    suspend fun getArtPresentation() : Response<ResponseWS<ArtPresentation>> {
        return api.getApi().getArtPresentation("Pardesignation,Parcodeparam")
    }
    suspend fun getArtFamily() : Response<ResponseWS<ArtFamily>> {
        return api.getApi().getArtFamily("Pardesignation,Parcodeparam")
    }
    suspend fun getEmplacement() : Response<ResponseWS<Emplacement>>{
        return api.getApi().getEmplacement("Empdesignation,Empcode")
    }
    suspend fun getUniteVente() : Response<ResponseWS<UniteVente>>{
        return api.getApi().getUniteVente("Unvdesignation,Unvcode")
    }
    suspend fun getCarriers() : Response<ResponseWS<Carrier>>{
        return api.getApi().getCarriers("Cardesignation,Carcode")
    }
    suspend fun getDepots() : Response<ResponseWS<Depot>>{
        // The only call here that passes two fixed strings; the first has the same "field eq
        // value" form as the filters built in OperationRepository.
        return api.getApi().getDepot("Parutilise eq 1","Pardesignation,Parcodeparam")
    }
    suspend fun getOrdCriteria1() : Response<ResponseWS<OrdCriteria1>>{
        return api.getApi().getOrdCriteria1("Pardesignation,Parcodeparam")
    }
    suspend fun getOrdCriteria2() : Response<ResponseWS<OrdCriteria2>>{
        return api.getApi().getOrdCriteria2("Pardesignation,Parcodeparam")
    }
    suspend fun getOrdCriteria3() : Response<ResponseWS<OrdCriteria3>>{
        return api.getApi().getOrdCriteria3("Pardesignation,Parcodeparam")
    }
    /**
     * Unlike the other methods, the body is a plain list rather than a ResponseWS wrapper, so
     * callers read it directly.
     */
    suspend fun getOperationType(): Response<List<OperationType>> {
        return api.getApi().getOperationType()
    }
    suspend fun getStoDesignCriteria() : Response<ResponseWS<StoDesignCriteria>>{
        return api.getApi().getStoDesignCriteria("Pardesignation,Parcodeparam")

    }
    suspend fun getArtDesignCriteria() : Response<ResponseWS<ArtDesignCriteria>>{
        return api.getApi().getArtDesignCriteria("Pardesignation,Parcodeparam")
    }
    suspend fun getOrdDesignCriteria() : Response<ResponseWS<OrdDesignCriteria>>{
        return api.getApi().getOrdDesignCriteria("Pardesignation,Parcodeparam")
    }
    /**
     * Not a suspend function, unlike the rest; it only hands the id on to the Api.
     */
    fun setUserId(pUserId: String){
        api.setUserId(pUserId)
    }
}
