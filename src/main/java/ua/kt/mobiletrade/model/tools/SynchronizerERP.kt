/*
 * Downloads prices, recommended orders, trade data, routes and products through the repository,
 * then replaces the local database contents with them. The downloads run one after another, and
 * the first Error ends the sync with false before anything is written. Converted results wait in
 * local lists until one transaction clears the tables and saves them all.
 */
package ua.kt.mobiletrade.model.tools

import android.util.Log

import javax.inject.Inject

import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.entities.Price
import ua.kt.mobiletrade.model.bo.entities.PriceType
import ua.kt.mobiletrade.model.bo.entities.RecommendedOrderType
import ua.kt.mobiletrade.model.bo.entities.RecommendedProduct
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.remote.prices.PriceResponse
import ua.kt.mobiletrade.model.bo.remote.product.ResponseRemoteData
import ua.kt.mobiletrade.model.bo.remote.recorders.RecOrdersResponse
import ua.kt.mobiletrade.screens.IBaseRepository
import ua.kt.mobiletrade.tools.aac.ResourceResponse

class SynchronizerERP @Inject constructor(private val repository: IBaseRepository,
                                          private val ktDB: KtDb) {

    /**
     * Returns true only when every download and save completed. Returns false on any Error
     * response or on an exception while saving; exceptions thrown during the downloads are not
     * caught here.
     */
    suspend fun loadAndSaveData(): Boolean {

        // Reused for the price, recommended-order and product responses; any response that is not
        // an Error is cast to the Success type expected for that call.
        var response: ResourceResponse<*>? = null

        val priceList = ArrayList<Price>()
        val priceTypeList = ArrayList<PriceType>()

        // Prices are requested for one fixed price type, the same literal SharedHelper stores as
        // the default price-type id.
        response = repository.getPrices("c50d4c2f-bfa1-11e7-80e3-005056a9e260")
        if (response is ResourceResponse.Error) { return false }

        response as ResourceResponse.Success<PriceResponse>
        val priceCurrencyCode = response.data.currency.code
        val priceCurrencyName = response.data.currency.name
        val priceTypeUid = Uid.fromString(response.data.typeprice.id)
        val priceTypeName = response.data.typeprice.name

        // Built from the response header; its id becomes the price-type reference of every Price
        // created below.
        val priceType = PriceType(
            priceTypeUid,
            priceTypeName,
            priceCurrencyName,
            priceCurrencyCode
        )
        priceTypeList.add(priceType)

        for (item in response.data.ArrayPrices) {

            priceList.add(Price(item.price, Uid.fromString(item.product), priceType.id))
        }

        // Nothing is saved until all the downloads succeed. Until then the results are only held
        // in these lists.
        response = repository.loadRecommendedOrders()
        if (response is ResourceResponse.Error) { return false }

        val recommendedOrderTypeList = ArrayList<RecommendedOrderType>()
        val recommendedProductList = ArrayList<RecommendedProduct>()
        response as ResourceResponse.Success<RecOrdersResponse>
        // Each order becomes one RecommendedOrderType, and its products refer back to it through
        // type.id. Example: orders with three and four products yield two types and seven
        // products. A null category name is stored as an empty string.
        for (order in response.data.ArrayRecommendedOrders) {

            val type = RecommendedOrderType(
                    Uid.fromString(order.id),
                    order.name)

            recommendedOrderTypeList.add(type)

            for (product in order.products) {

                val recommendedProduct = RecommendedProduct(
                        Uid.fromString(product.id),
                        product.requiredCount,
                        type.id,
                        product.Num,
                        product.categoryName ?: "")

                recommendedProductList.add(recommendedProduct)
            }
        }

        // Kept in their own values instead of response, because their Success data is still needed
        // inside the transaction.
        val tradeData = repository.loadTradeData()
        if (tradeData is ResourceResponse.Error) { return false }

        val routes = repository.getRoutes()
        if (routes is ResourceResponse.Error) { return false }

        response = repository.loadProductsFromERP()
        if (response is ResourceResponse.Error) { return false }

        // The tables are wiped only after every download succeeded, in the same transaction as all
        // saves. An exception in any of them leaves it unmarked, so endTransaction rolls back every
        // table, the wipe included.
        ktDB.beginTransaction()

        try {

            // Empties every table of KtDb, not only the ones refilled below.
            clearDB()
            repository.saveTradeData((tradeData as ResourceResponse.Success).data)
            repository.saveRoutes((routes as ResourceResponse.Success).data.ArrayRoutes)
            response as ResourceResponse.Success<ResponseRemoteData>
            repository.saveData(response.data)
            // Price types are saved before prices, and order types before products: each parent
            // goes in before the rows that reference its id.
            repository.savePriceType(priceTypeList)
            repository.savePrices(priceList)
            repository.saveRecommendedOrderType(recommendedOrderTypeList)
            repository.saveRecommendedProduct(recommendedProductList)

            ktDB.setTransactionSuccessful()
        }
        catch (e: Exception) {

            // The failure is only logged at debug level; finally still ends the transaction before
            // false is returned.
            Log.d("loadAndSaveData", e.toString())

            return false
        }
        finally { ktDB.endTransaction() }

        return true
    }

    /**
     * Public, so it can also be called outside loadAndSaveData and its transaction.
     */
    fun clearDB() { ktDB.clearAllTables() }
}
