/*
 * Contract for the data layer behind the screens: suspending load and get calls fetch remote data
 * such as products, manager, routes, rules, trade data, recommended orders, prices and the store
 * app version, mostly wrapped in ResourceResponse, while plain save calls persist entities. It
 * also exposes the local manager, device info, sync timestamps, Firebase sync start and stop for
 * an auth uid, and LiveData for app version and auth status.
 */
package ua.kt.mobiletrade.screens

import android.arch.lifecycle.LiveData
import ua.kt.mobiletrade.auth.AppVersionStatus
import ua.kt.mobiletrade.auth.AuthStatus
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
import ua.kt.mobiletrade.model.bo.remote.product.ResponseRemoteData
import ua.kt.mobiletrade.model.bo.remote.recorders.RecOrdersResponse
import ua.kt.mobiletrade.model.bo.remote.routes.RoutesResponse
import ua.kt.mobiletrade.model.bo.remote.rules.Rules
import ua.kt.mobiletrade.network.pojo.TradeData
import ua.kt.mobiletrade.tools.IDeviceInfo
import ua.kt.mobiletrade.tools.aac.ResourceResponse

/**
 * Remote results arrive as response types while saves take entity lists, so callers unwrap
 * responses and split them across the save methods.
 */
interface IBaseRepository {

    /**
     * Получение ссылки на менеджера
     */
    val managerLocal: Manager

    /**
     * Получение информации по узлу устройства
     *
     * @return IDeviceInfo
     */
    val deviceInfo: IDeviceInfo

    /**
     * Загрузка номенклатуры
     */
    suspend fun loadProductsFromERP() : ResourceResponse<ResponseRemoteData>

    /**
     * Обновление данных Менеджера по записи из ERP
     */
    fun updateSharedManagerViaRemoteData(remote: ManagerRemote)

    fun saveManagerLocal(managerInfo: Manager)

    fun savePartnerPoint(partnerPoint: PartnerPoint)

    /**
     * Загрузка точки партнера из ERP
     */

    suspend fun loadPartnerPoint(partnerPointId: String) : ResourceResponse<PartnerPointResponse>

    /**
     * Its ManagerRemote payload is the input type of updateSharedManagerViaRemoteData.
     */
    suspend fun loadManagerFromERP() : ResourceResponse<ManagerRemote>

    suspend fun getRoutes() : ResourceResponse<RoutesResponse>

    fun saveRoutes(routes: List<Route>)

    suspend fun loadManagersRules(): ResourceResponse<Rules>

    fun saveAddresses(addresses: List<Address>)

    fun saveAddress(address: Address)

    /**
     * Takes the same ResponseRemoteData type that loadProductsFromERP wraps.
     */
    fun saveData(data: ResponseRemoteData)

    fun savePartnerPoints(partnerPoints: List<PartnerPoint>)

    /**
     * The wrapped TradeData is the exact parameter type of saveTradeData.
     */
    suspend fun loadTradeData(): ResourceResponse<TradeData>

    fun saveTradeData(data: TradeData)

    /**
     * Загрузка рекомендованых заказов
     */

    suspend fun loadRecommendedOrders() : ResourceResponse<RecOrdersResponse>

    fun saveRecommendedOrderType(ordersType: List<RecommendedOrderType>)

    fun saveRecommendedProduct(orderProducts: List<RecommendedProduct>)

    fun saveProducts(product: List<Product>)

    fun saveCharacteristics(characteristic: List<Characteristic>)

    fun saveCategories(categories: List<Category>)

    /**
     * Returns a plain nullable value rather than a ResourceResponse, so callers handle null
     * instead of an error wrapper.
     */
    suspend fun getPartnerPoint(partnerPointId: Uid) : PartnerPoint?

    suspend fun getManagerInfo(authUid: String): Manager?

    suspend fun getPrices(priceTypeId: String): ResourceResponse<PriceResponse>

    /**
     * Prices are fetched per priceTypeId through getPrices, and types and prices are saved through
     * separate calls.
     */
    fun savePriceType(priceType: List<PriceType>)

    fun savePrices(data: List<Price>)

    /**
     * Время последней синхронизации
     */

    fun saveSyncTimestamp(deviceInfo: IDeviceInfo, timestamp: Long)

    /**
     * Nullable Long, the counterpart of the value written by saveSyncTimestamp.
     */
    suspend fun getLastSyncTimestamp(): Long?

    fun startSyncFirebase(authUid: String)

    /**
     * Nullable, while startSyncFirebase needs a non-null uid, so callers must check it first.
     */
    val authUid: String?

    fun stopSyncFirebase()

    /**
     * Observable counterpart to the one-shot suspending getAppVersionStore; its value may be null.
     */
    val appVersionStoreLiveData: LiveData<AppVersionStatus?>

    suspend fun getAppVersionStore(): ResourceResponse<AppVersionStatus>

    val appVersionCurrent: Int

    val authStatusLiveData: LiveData<AuthStatus>

    /**
     * Plain read of auth status alongside the observable authStatusLiveData.
     */
    val authStatus: AuthStatus

}
