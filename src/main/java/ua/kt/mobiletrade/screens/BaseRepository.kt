/*
 * Serves as the app's data gateway, joining a local Room database, the SharedHelper store for the
 * signed-in manager, FirebaseDb helpers, an auth wrapper and a Retrofit ERP API behind
 * IBaseRepository. Each ERP loader turns an enqueued Retrofit call into a suspending call that
 * yields ResourceResponse.Success or Error. Callers then hand that result to a matching save
 * method, which writes through a KtDb DAO. Loading and saving are separate steps, so nothing is
 * stored until a caller saves a result. The manager held in SharedHelper is shared state: its
 * email keys several ERP requests and its uid keys the Firebase sync timestamp, so it must be
 * saved with saveManagerLocal before those calls.
 */
package ua.kt.mobiletrade.screens

import android.arch.lifecycle.LiveData
import javax.inject.Inject
import kotlin.coroutines.experimental.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.kt.mobiletrade.auth.AppVersionStatus
import ua.kt.mobiletrade.auth.AuthStatus
import ua.kt.mobiletrade.auth.KtAuth
import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.Manager
import ua.kt.mobiletrade.model.bo.entities.Address
import ua.kt.mobiletrade.model.bo.entities.Category
import ua.kt.mobiletrade.model.bo.entities.Characteristic
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint
import ua.kt.mobiletrade.model.bo.entities.Price
import ua.kt.mobiletrade.model.bo.entities.PriceType
import ua.kt.mobiletrade.model.bo.entities.Product
import ua.kt.mobiletrade.model.bo.entities.RecommendedOrderType
import ua.kt.mobiletrade.model.bo.entities.RecommendedProduct
import ua.kt.mobiletrade.model.bo.entities.Route
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.remote.manager.ManagerRemote
import ua.kt.mobiletrade.model.bo.remote.partnerpoints.PartnerPointResponse
import ua.kt.mobiletrade.model.bo.remote.prices.PriceResponse
import ua.kt.mobiletrade.model.bo.remote.product.RemoteData
import ua.kt.mobiletrade.model.bo.remote.product.ResponseRemoteData
import ua.kt.mobiletrade.model.bo.remote.recorders.RecOrdersResponse
import ua.kt.mobiletrade.model.bo.remote.routes.RoutesResponse
import ua.kt.mobiletrade.model.bo.remote.rules.Rules
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.network.TradeApi
import ua.kt.mobiletrade.network.pojo.TradeData
import ua.kt.mobiletrade.tools.DeviceInfo
import ua.kt.mobiletrade.tools.IDeviceInfo
import ua.kt.mobiletrade.tools.aac.ResourceResponse

/**
 * Gets its collaborators by constructor injection; only deviceInfo is exposed through the
 * interface, and the others stay private.
 */
class BaseRepository @Inject constructor(
    private val ktDb: KtDb,
    private val sharedHelper: SharedHelper,
    private val firebaseDb: FirebaseDb,
    private val ktAuth: KtAuth,
    override val deviceInfo: DeviceInfo,
    private val erpApi: TradeApi
) : IBaseRepository {

    /**
     * Delegates to the Firebase sync helper, keyed by the auth uid; each start should be paired
     * with stopSyncFirebase.
     */
    override fun startSyncFirebase(authUid: String) {
        firebaseDb.syncDbHelper.startSync(authUid)
    }

    override fun stopSyncFirebase() {
        firebaseDb.syncDbHelper.stopSync()
    }


    /**
     * Reads from Room only, with no network fallback; the nullable result leaves it to callers to
     * fetch a missing point with loadPartnerPoint.
     */
    override suspend fun getPartnerPoint(partnerPointId: Uid): PartnerPoint? {
        return ktDb.partnersPointsDao().getNullablePartnerPoint(partnerPointId)
    }

    /**
     * These custom getters are re-evaluated on every read, so nothing is cached here and each
     * access goes back to ktAuth, firebaseDb or sharedHelper.
     */
    override val appVersionCurrent get() = ktAuth.appVersion
    override val authStatusLiveData get() = ktAuth.getAuthStatusLiveData()
    override suspend fun getAppVersionStore() = firebaseDb.appVersionDao.getAppVersionStatus()
    override val appVersionStoreLiveData get() = firebaseDb.appVersionDao.getAppVersionStatusLiveData()
    /**
     * Stores the timestamp under the given device and the uid of the locally saved manager, so a
     * manager must already be in SharedHelper; getLastSyncTimestamp reads it back with this
     * repository's own deviceInfo rather than a parameter.
     */
    override fun saveSyncTimestamp(deviceInfo: IDeviceInfo, timestamp: Long) {
        firebaseDb.syncDao.saveSyncTime(deviceInfo, timestamp, sharedHelper.manager.uid)
    }
    override val authUid get() = ktAuth.getAuthUid()
    override val authStatus get() = ktAuth.getAuthStatus()
    /**
     * Fetches the manager record from Firebase by auth uid; saving it with saveManagerLocal is
     * what later ERP calls rely on for the manager's email.
     */
    override suspend fun getManagerInfo(authUid: String) = firebaseDb.managerDao.getManager(authUid)
    override fun saveManagerLocal(managerInfo: Manager) = sharedHelper.saveManager(managerInfo)
    override val managerLocal get() = sharedHelper.manager


    /**
     * Suspends until Retrofit calls back, then flattens the ERP product payload into three lists
     * for saveData. Every loader below maps outcomes the same way: a null response gives
     * Error("Server not send response"), a non-200 code gives Error with the code as text (404
     * becomes "404"), a 200 with a null body gives Error("Unexpected error"), and a transport
     * failure gives Error with the throwable's text.
     */
    override suspend fun loadProductsFromERP(): ResourceResponse<ResponseRemoteData> =
        suspendCoroutine { cont ->
            erpApi.getRemoteTestProduct().enqueue(object : Callback<RemoteData> {
                override fun onResponse(call: Call<RemoteData>?, response: Response<RemoteData>?) {
                    // Each branch returns right after resume, because resuming the same
                    // continuation twice throws IllegalStateException.
                    if (response == null) {
                        cont.resume(ResourceResponse.Error("Server not send response"))
                        return
                    }
                    // Any code other than 200 counts as an error, including other 2xx codes such
                    // as 204, and the message is only the number.
                    if (response.code() != 200) {
                        cont.resume(ResourceResponse.Error(response.code().toString()))
                        return
                    }

                    // Only a 200 reaches this check, so it fails only on a null body, which falls
                    // through to the generic error below.
                    if (response.code() == 200 && response.body() != null) {
                        //обернуть пришедшие данные в ResponseRemoteData
                        val result = response.body() as RemoteData

                        // The three lists are filled in one pass over the response and keep its
                        // order; characteristics refer back to their product by product id, not by
                        // list position.
                        val listProducts = ArrayList<Product>()
                        val listCategories = ArrayList<Category>()
                        val listCharacteristics = ArrayList<Characteristic>()

                        // Items whose category is null are skipped together with their
                        // characteristics. Example: three items, one without a category, yield two
                        // products, two category entries and only the other two items'
                        // characteristics.
                        result.ArrayProducts.forEach { item ->

                            if (item.category != null) {
                                // A Category is built once per product, so two products in the
                                // same category add two entries with equal ids to listCategories;
                                // nothing here removes the repeats.
                                val category = Category(
                                    Uid.fromString(item.category.id),
                                    item.category.name
                                )

                                // Each characteristic keeps its own id and is tied to its owning
                                // product through Uid.fromString(item.id).
                                item.array_information.forEach {
                                    listCharacteristics.add(
                                        Characteristic(
                                            Uid.fromString(it.id),
                                            it.value,
                                            it.type,
                                            Uid.fromString(item.id)
                                        )
                                    )
                                }

                                // A missing unit or summary code is replaced by defaults: weight
                                // 0.0 and empty strings for the unit of weight and the summary
                                // code, so Product never receives null for these fields.
                                val product = Product(
                                    Uid.fromString(item.id),
                                    item.name,
                                    item.description,
                                    category.id,
                                    item.unit?.weight ?: 0.0,
                                    item.unit?.unitofweight ?: "",
                                    item.summarycode ?: ""
                                )

                                listCategories.add(category)
                                listProducts.add(product)
                            }
                        }

                        val data = ResponseRemoteData(listProducts, listCategories, listCharacteristics)

                        cont.resume(ResourceResponse.Success(data))
                        return
                    }
                    //если все плохо (не та ошибка) то вернуть FAIL
                    cont.resume(ResourceResponse.Error("Unexpected error"))
                }

                // t is nullable, so the message can be the text "null"; the message carries no
                // HTTP code because no response arrived.
                override fun onFailure(call: Call<RemoteData>?, t: Throwable?) {
                    //отдать ошибку
                    cont.resume(ResourceResponse.Error(t.toString()))
                }
            })
        }

    /**
     * The save methods are plain, non-suspending calls, so the database write runs on whatever
     * thread the caller uses.
     */
    override fun saveProducts(product: List<Product>) {
        ktDb.mainDao().insertAllProducts(product)
    }

    override fun saveCategories(categories: List<Category>) {
        ktDb.mainDao().insertAllCategories(categories)
    }

    override fun saveCharacteristics(characteristic: List<Characteristic>) {
        ktDb.mainDao().insertAllCharacteristics(characteristic)
    }

    /**
     * Writes all three lists in one DAO call, whereas saveProducts, saveCategories and
     * saveCharacteristics each insert a single list.
     */
    override fun saveData(data: ResponseRemoteData) {
        ktDb.mainDao().insertRemoteData(data.products, data.categories, data.characteristics)
    }
    /**
     * Requests the ERP manager by the email of the locally saved manager; the result is meant for
     * updateSharedManagerViaRemoteData.
     */
    override suspend fun loadManagerFromERP(): ResourceResponse<ManagerRemote> =
        suspendCoroutine { cont ->
            erpApi.getManager(sharedHelper.manager.email).enqueue(object : Callback<ManagerRemote> {
                override fun onResponse(call: Call<ManagerRemote>?, response: Response<ManagerRemote>?) {
                    if (response == null) {
                        cont.resume(ResourceResponse.Error("Server not send response"))
                        return
                    }
                    if (response.code() != 200) {
                        cont.resume(ResourceResponse.Error(response.code().toString()))
                        return
                    }

                    if (response.code() == 200 && response.body() != null) {
                        val data = response.body() as ManagerRemote
                        cont.resume(ResourceResponse.Success(data))
                        return
                    }
                    //если все плохо (не та ошибка) то вернуть FAIL
                    cont.resume(ResourceResponse.Error("Unexpected error"))
                }
                override fun onFailure(call: Call<ManagerRemote>?, t: Throwable?) {
                    //отдать ошибку
                    cont.resume(ResourceResponse.Error(t.toString()))
                }
            })
        }

    /**
     * Keeps every other stored manager field and replaces only erpUid and defaultTypePriceUID with the
     * values from the ERP.
     */
    override fun updateSharedManagerViaRemoteData(remote: ManagerRemote) {
        // Reads sharedHelper.manager at call time, so a manager must already be saved; the copy is
        // written back as a whole.
        sharedHelper.saveManager(
            sharedHelper.manager.copy(
                erpUid = remote.id, defaultTypePriceUID = remote.TypeRetailPrice.id
            )
        )
    }

    /**
     * Fetches the stored manager's rules by email and returns the Rules body unchanged, using the
     * same outcome mapping as loadProductsFromERP.
     */
    override suspend fun loadManagersRules(): ResourceResponse<Rules> =
        suspendCoroutine {
            erpApi.getRules(sharedHelper.manager.email).enqueue(object : Callback<Rules> {
                override fun onResponse(call: Call<Rules>?, response: Response<Rules>?) {
                    if (response == null) {
                        it.resume(ResourceResponse.Error("Server not send response"))
                        return
                    }
                    if (response.code() != 200) {
                        it.resume(ResourceResponse.Error(response.code().toString()))
                        return
                    }

                    if (response.code() == 200 && response.body() != null) {
                        val data = response.body() as Rules
                        it.resume(ResourceResponse.Success(data))
                        return
                    }
                    //если все плохо (не та ошибка) то вернуть FAIL
                    it.resume(ResourceResponse.Error("Unexpected error"))
                }
                override fun onFailure(call: Call<Rules>?, t: Throwable?) {
                    //отдать ошибку
                    it.resume(ResourceResponse.Error(t.toString()))
                }
            })
        }

    /**
     * Unlike the manager-scoped loaders, this request is keyed only by the given price type id,
     * not by the stored manager's email.
     */
    override suspend fun getPrices(priceTypeId: String): ResourceResponse<PriceResponse> =
        suspendCoroutine {
            erpApi.getPrices(priceTypeId).enqueue(object : Callback<PriceResponse> {
                override fun onResponse(call: Call<PriceResponse>?, response: Response<PriceResponse>?) {
                    if (response == null) {
                        it.resume(ResourceResponse.Error("Server not send response"))
                        return
                    }
                    if (response.code() != 200) {
                        it.resume(ResourceResponse.Error(response.code().toString()))
                        return
                    }
                    if (response.code() == 200 && response.body() != null) {
                        val data = response.body() as PriceResponse
                        it.resume(ResourceResponse.Success(data))
                        return
                    }
                    //если все плохо (не та ошибка) то вернуть FAIL
                    it.resume(ResourceResponse.Error("Unexpected error"))
                }

                override fun onFailure(call: Call<PriceResponse>?, t: Throwable?) {
                    //отдать ошибку
                    it.resume(ResourceResponse.Error(t.toString()))
                }
            })
        }

    override fun savePrices(data: List<Price>) {
        ktDb.mainDao().insertAllPrices(data)
    }

    override fun savePriceType(priceType: List<PriceType>) {
        ktDb.mainDao().insertAllPricesTypes(priceType)
    }

    /**
     * Loads routes for the stored manager's email and returns the body as received; saveRoutes
     * stores a List<Route>, not this response type.
     */
    override suspend fun getRoutes(): ResourceResponse<RoutesResponse> =
        suspendCoroutine {
            erpApi.getRoutes(sharedHelper.manager.email).enqueue(object : Callback<RoutesResponse> {
                override fun onResponse(call: Call<RoutesResponse>?, response: Response<RoutesResponse>?) {
                    if (response == null) {
                        it.resume(ResourceResponse.Error("Server not send response"))
                        return
                    }
                    if (response.code() != 200) {
                        it.resume(ResourceResponse.Error(response.code().toString()))
                        return
                    }
                    if (response.code() == 200 && response.body() != null) {
                        val data = response.body() as RoutesResponse
                        it.resume(ResourceResponse.Success(data))
                        return
                    }
                    //если все плохо (не та ошибка) то вернуть FAIL
                    it.resume(ResourceResponse.Error("Unexpected error"))
                }

                override fun onFailure(call: Call<RoutesResponse>?, t: Throwable?) {
                    //отдать ошибку
                    it.resume(ResourceResponse.Error(t.toString()))
                }
            })
        }

    override fun saveRoutes(routes: List<Route>) {
        ktDb.mainDao().insertAllRoutes(routes)
    }

    /**
     * Sends both the partner point id and the manager email; the id is a plain String here, while
     * getPartnerPoint looks up a Uid in Room.
     */
    override suspend fun loadPartnerPoint(partnerPointId: String): ResourceResponse<PartnerPointResponse> =
        suspendCoroutine {
            erpApi.getPartnerPoint(partnerPointId, sharedHelper.manager.email)
                .enqueue(object : Callback<PartnerPointResponse> {
                    override fun onResponse(call: Call<PartnerPointResponse>?, response: Response<PartnerPointResponse>?) {
                        if (response == null) {
                            it.resume(ResourceResponse.Error("Server not send response"))
                            return
                        }
                        if (response.code() != 200) {
                            it.resume(ResourceResponse.Error(response.code().toString()))
                            return
                        }
                        if (response.code() == 200 && response.body() != null) {
                            val data = response.body() as PartnerPointResponse
                            it.resume(ResourceResponse.Success(data))
                            return
                        }
                        //если все плохо (не та ошибка) то вернуть FAIL
                        it.resume(ResourceResponse.Error("Unexpected error"))
                    }
                    override fun onFailure(call: Call<PartnerPointResponse>?, t: Throwable?) {
                        //отдать ошибку
                        it.resume(ResourceResponse.Error(t.toString()))
                    }
                })
        }

    /**
     * Takes no arguments and reads nothing from local state, so the request is the same for every
     * manager.
     */
    override suspend fun loadRecommendedOrders(): ResourceResponse<RecOrdersResponse> =
        suspendCoroutine {
            erpApi.getRecommendedOrders().enqueue(object : Callback<RecOrdersResponse> {
                override fun onResponse(call: Call<RecOrdersResponse>?, response: Response<RecOrdersResponse>?) {
                    if (response == null) {
                        it.resume(ResourceResponse.Error("Server not send response"))
                        return
                    }
                    if (response.code() != 200) {
                        it.resume(ResourceResponse.Error(response.code().toString()))
                        return
                    }
                    if (response.code() == 200 && response.body() != null) {
                        val data = response.body() as RecOrdersResponse
                        it.resume(ResourceResponse.Success(data))
                        return
                    }
                    //если все плохо (не та ошибка) то вернуть FAIL
                    it.resume(ResourceResponse.Error("Unexpected error"))
                }
                override fun onFailure(call: Call<RecOrdersResponse>?, t: Throwable?) {
                    //отдать ошибку
                    it.resume(ResourceResponse.Error(t.toString()))
                }
            })
        }

    /**
     * Recommended order types and their products are written by separate DAO calls, so callers
     * must save both.
     */
    override fun saveRecommendedOrderType(ordersType: List<RecommendedOrderType>) {
        ktDb.mainDao().insertAllRecommendedOrderType(ordersType)
    }

    override fun saveRecommendedProduct(orderProducts: List<RecommendedProduct>) {
        ktDb.mainDao().insertAllRecommendedOrderProduct(orderProducts)
    }


    /**
     * Single and list variants call different DAO methods, and addresses follow the same split
     * below.
     */
    override fun savePartnerPoint(partnerPoint: PartnerPoint) {
        ktDb.mainDao().insertPartnerPoint(partnerPoint)
    }
    override fun savePartnerPoints(partnerPoints: List<PartnerPoint>) {
        ktDb.mainDao().insertAllPartnerPoints(partnerPoints)
    }

    /**
     * Downloads the bulk TradeData payload with no request parameters; saveTradeData is its
     * matching save method.
     */
    override suspend fun loadTradeData(): ResourceResponse<TradeData> =
        suspendCoroutine {
            erpApi.getTradeData().enqueue(object : Callback<TradeData> {
                override fun onResponse(call: Call<TradeData>?, response: Response<TradeData>?) {
                    if (response == null) {
                        it.resume(ResourceResponse.Error("Server not send response"))
                        return
                    }
                    if (response.code() != 200) {
                        it.resume(ResourceResponse.Error(response.code().toString()))
                        return
                    }
                    // Only a 200 reaches this check, so a null body alone falls through to
                    // "Unexpected error".
                    if (response.code() == 200 && response.body() != null) {
                        it.resume(ResourceResponse.Success(response.body() as TradeData))
                        return
                    }
                    it.resume(ResourceResponse.Error("Unexpected error"))
                }
                override fun onFailure(call: Call<TradeData>?, t: Throwable?) {
                    it.resume(ResourceResponse.Error(t.toString()))
                }
            })
        }

    /**
     * with(data) makes these names resolve to data's properties, and all thirteen collections go
     * to one DAO call by position. Adding a collection means changing TradeData and insertAll's
     * parameter list in the same order.
     */
    override fun saveTradeData(data: TradeData) = with(data) {
        ktDb.mainDao().insertAll(addresses, agreements, categories, legal_entities, partner_points, persons,
            person_positions, positions, prices, price_types, products, warehouses, warehouse_balance)
    }

    override fun saveAddress(address: Address) {
        ktDb.mainDao().insertAddress(address)
    }

    override fun saveAddresses(addresses: List<Address>) {
        ktDb.mainDao().insertAllAddresses(addresses)
    }

    /**
     * Keyed by this repository's deviceInfo and the stored manager's uid, matching what
     * saveSyncTimestamp writes when it is given the same device info.
     */
    override suspend fun getLastSyncTimestamp(): Long? {
        return firebaseDb.syncDao.getSyncTimestamp(deviceInfo, sharedHelper.manager.uid)
    }
}
