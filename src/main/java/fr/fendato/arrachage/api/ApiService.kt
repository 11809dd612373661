/*
 * Declares the Retrofit endpoints the app calls on its back-end: login and token refresh, paging
 * through preparations, reading one preparation line, validating operation lines one at a time or
 * in a batch, and fetching reference tables such as depots, customers, carriers and criteria.
 * Every method is a suspend function that returns a Retrofit Response. A non-2xx status therefore
 * comes back as a response to inspect rather than as an exception, while transport failures still
 * throw. Most endpoints wrap their rows in ResponseWS, but getPreparationDetails and
 * getOperationType decode their body directly.
 */
package fr.fendato.arrachage.api

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock
import fr.fendato.arrachage.data.entities.ArtDesignCriteria
import fr.fendato.arrachage.data.entities.ArtCritearia
import fr.fendato.arrachage.data.entities.ArtFamily
import fr.fendato.arrachage.data.entities.ArtPresentation
import fr.fendato.arrachage.data.entities.Carrier
import fr.fendato.arrachage.data.entities.Customer
import fr.fendato.arrachage.data.entities.Depot
import fr.fendato.arrachage.data.entities.Emplacement
import fr.fendato.arrachage.data.entities.MultiValidationRequest
import fr.fendato.arrachage.data.entities.MultiValidationResponse
import fr.fendato.arrachage.data.entities.OperationType
import fr.fendato.arrachage.data.entities.OrdCriteria1
import fr.fendato.arrachage.data.entities.OrdCriteria2
import fr.fendato.arrachage.data.entities.OrdCriteria3
import fr.fendato.arrachage.data.entities.OrdDesignCriteria
import fr.fendato.arrachage.data.entities.ParamSoc
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.data.entities.PreparationDetail
import fr.fendato.arrachage.data.entities.RefreshTokenResponse
import fr.fendato.arrachage.data.entities.SoftUser
import fr.fendato.arrachage.data.entities.StoDesignCriteria
import fr.fendato.arrachage.data.entities.UniteVente
import fr.fendato.arrachage.data.repositories.modeles.LoginResponse
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Each path begins with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment that the base URL carries.
 */
interface ApiService {
    /**
     * The string map is sent as the request body, so the caller chooses the key names and they
     * must match what the server expects.
     */
    @POST("/Auth/login")
    suspend fun login(
        @Body body: HashMap<String,String>
    ): Response<LoginResponse>

    /**
     * Takes the same body shape as login, a string map, but the answer is decoded as a
     * RefreshTokenResponse.
     */
    @POST("/Auth/refresh-token")
    suspend fun refreshToken(
        @Body body: HashMap<String,String>
    ): Response<RefreshTokenResponse>

    /**
     * The filter string goes as one parameter and is left out of the URL when null. Every entry of
     * filterAsParam is added as its own query parameter beside it. top and skip are non-null and
     * always sent, and orderBy is left out when null.
     */
    @GET("/Preparation")
    suspend fun getPreparations(
        @Query("filter") filter : String?,
        @QueryMap() filterAsParam: HashMap<String,String>,
        @Query("top") top:Int,
        @Query("skip") skip:Int,
        @Query("orderby") orderBy: String?
    ): Response<ResponseWS<Preparation>>

    /**
     * Picks one line by order number and order line number, and the body is decoded as a single
     * PreparationDetail rather than a ResponseWS page.
     */
    @GET("/PreparationDetail")
    suspend fun getPreparationDetails(
        @Query("Ordnoorder") pNoOrder: Int,
        @Query("Odlnoorderline") pNoOrderLine: Int
    ): Response<PreparationDetail>

    /**
     * The three query values pick the operation line, and the map body carries the fields to
     * change. Its values are nullable, so a field can be sent as null if the converter writes
     * nulls. With a Void body type only the status is meaningful.
     */
    @PATCH("/OperationLine")
    suspend fun validateOperationLine(
        @Query("Oplnoorder") oplnoorder: Int,
        @Query("Oplnoorderline") oplnoorderline: Int,
        @Query("Oplperationtype") oplperationtype: String,
        @Body body: HashMap<String, Any?>
    ): Response<Void>

    @GET("/ParamSoc")
    suspend fun getParamSoc(
        @Query("filter") filter : String
    ): Response<ResponseWS<ParamSoc>>

    /**
     * Unlike getPreparations, orderBy here is non-null and therefore always sent, while a null
     * filter is still dropped.
     */
    @GET("/AdvancedSearchLotstock")
    suspend fun getAdvancedLotStockSearch(
        @Query("filter") filter: String?,
        @Query("top") top: Int,
        @Query("skip") skip:Int,
        @Query("orderby") orderBy: String
    ): Response<ResponseWS<AdvancedSearchLotStock>>

    @GET("/Customer")
    suspend fun getCustomer(
        @Query("filter") filter: String,
        @Query("top") limit: Int,
        @Query("orderby") orderBy: String
    ): Response<ResponseWS<Customer>>

    /**
     * From here to getCarriers, each reference table is read whole with only a sort order, except
     * getDepot, which also takes a filter.
     */
    @GET("/SoftUser")
    suspend fun listSoftUsers(
        @Query("orderby")orderBy: String,
    ):Response<ResponseWS<SoftUser>>

    @GET("/Depot")
    suspend fun getDepot(
        @Query("filter")filter:String,
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<Depot>>

    @GET("/Emplacement")
    suspend fun getEmplacement(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<Emplacement>>

    @GET("/OrdCriteria1")
    suspend fun getOrdCriteria1(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<OrdCriteria1>>

    @GET("/OrdCriteria2")
    suspend fun getOrdCriteria2(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<OrdCriteria2>>

    @GET("/OrdCriteria3")
    suspend fun getOrdCriteria3(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<OrdCriteria3>>

    @GET("/OrdDesignCriteria")
    suspend fun getOrdDesignCriteria(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<OrdDesignCriteria>>

    @GET("/StoDesignCriteria")
    suspend fun getStoDesignCriteria(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<StoDesignCriteria>>

    @GET("/ArtDesignCriteria")
    suspend fun getArtDesignCriteria(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<ArtDesignCriteria>>

    @GET("/UniteVente")
    suspend fun getUniteVente(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<UniteVente>>

    @GET("/ArtFamily")
    suspend fun getArtFamily(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<ArtFamily>>

    @GET("/ArtPresentation")
    suspend fun getArtPresentation(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<ArtPresentation>>

    @GET("/Carrier")
    suspend fun getCarriers(
        @Query("orderby")orderBy:String
    ):Response<ResponseWS<Carrier>>

    /**
     * Values of article criterion 1 to 21 (the list's criterion searches), found by filter.
     */
    @GET("/ArtCriteria{number}")
    suspend fun getArtCriteria(
        @Path("number") number: Int,
        @Query("filter") filter: String?,
        @Query("orderby") orderBy: String
    ): Response<ResponseWS<ArtCritearia>>

    // Multi validation des préparations sélectionnées
    @PUT("/OperationLine/MultipleValidation")
    suspend fun putMultipleValidation(
        @Body preparationsToValidate: List<MultiValidationRequest>
    ): Response<MultiValidationResponse>

    @GET("/OperationType")
    suspend fun getOperationType():Response<List<OperationType>>
}
