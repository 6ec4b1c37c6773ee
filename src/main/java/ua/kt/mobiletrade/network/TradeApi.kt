/*
 * Declares the Retrofit endpoints for trade data, products, prices, salesman rights and profile,
 * partner points, routes and recommended orders. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it. Paths are relative, so they resolve against the
 * base URL of the Retrofit instance.
 */
package ua.kt.mobiletrade.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.kt.mobiletrade.model.bo.remote.manager.ManagerRemote
import ua.kt.mobiletrade.model.bo.remote.partnerpoints.PartnerPointResponse
import ua.kt.mobiletrade.model.bo.remote.prices.PriceResponse
import ua.kt.mobiletrade.model.bo.remote.product.RemoteData
import ua.kt.mobiletrade.model.bo.remote.recorders.RecOrdersResponse
import ua.kt.mobiletrade.model.bo.remote.routes.RoutesResponse
import ua.kt.mobiletrade.model.bo.remote.rules.Rules
import ua.kt.mobiletrade.network.pojo.TradeData

interface TradeApi {

    @GET(TRADE_DATA_URL)
    fun getTradeData(): Call<TradeData>

    @GET(PATH_PRODUCT)
    fun getRemoteTestProduct(): Call<RemoteData>

    /**
     * The price type is sent as the typepriceid query, so getPrices("5") requests
     * Price?typepriceid=5.
     */
    @GET(PATH_PRICE)
    fun getPrices(@Query(QUERY_PRICE_TYPE) priceTypeID: String): Call<PriceResponse>

    @GET(PATH_RULES)
    fun getRules(@Query(QUERY_MANAGER_EMAIL) email: String): Call<Rules>

    @GET(PATH_MANAGER)
    fun getManager(@Query(QUERY_MANAGER_EMAIL) email: String): Call<ManagerRemote>

    /**
     * The {partnerPointId} placeholder is replaced by partnerPointId, so id 42 requests partner/42
     * with the email added as SalesManEmail.
     */
    @GET("$PATH_PARTNER_POINT/{$PATH_PARTNER_POINT_ID}")
    fun getPartnerPoint(@Path(PATH_PARTNER_POINT_ID) partnerPointId: String, @Query(QUERY_MANAGER_EMAIL) managerEmail: String): Call<PartnerPointResponse>

    @GET(PATH_ROUTES)
    fun getRoutes(@Query(QUERY_MANAGER_EMAIL) managerEmail: String): Call<RoutesResponse>

    @GET(PATH_RECOMMENDED_ORDERS)
    fun getRecommendedOrders(): Call<RecOrdersResponse>

    companion object {
        // The user id is fixed inside the constant, so getTradeData takes no parameters and every
        // call asks for the same user.
        const val TRADE_DATA_URL = "all/?user=00000001-0001-0001-0001-000000000001"

        // endpoint paths
        const val PATH_PRICE = "Price"
        const val PATH_PARTNER_POINT = "partner"
        const val PATH_RECOMMENDED_ORDERS = "recommendedOrders"
        const val PATH_ROUTES = "route"
        const val PATH_PRODUCT = "Product"
        const val PATH_RULES = "salesmanrights"
        const val PATH_MANAGER = "salesman"

        // {path} replacement
        const val PATH_PARTNER_POINT_ID = "partnerPointId"

        // query replacement
        const val QUERY_PRICE_TYPE = "typepriceid"
        // Shared by the rules, manager, partner point and route requests, which all identify the
        // salesman by email.
        const val QUERY_MANAGER_EMAIL = "SalesManEmail"

    }
}
