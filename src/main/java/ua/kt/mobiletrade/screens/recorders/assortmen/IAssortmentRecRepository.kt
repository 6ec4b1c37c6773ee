/*
 * Declares the data contract behind the recommended-order screen: order types, a cached order per
 * partner, loading an order and its products, editing counts, payment type and desired date, and
 * checking out. Nearly every call is keyed by partner id, and the load calls other than order
 * types are suspend functions.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen

import ua.kt.mobiletrade.model.bo.IRecOrder
import ua.kt.mobiletrade.model.bo.IRecOrderType
import ua.kt.mobiletrade.model.bo.IRecProduct
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

interface IAssortmentRecRepository {
    fun loadTypeRecOrders(): List<IRecOrderType>

    fun cacheRecOrder(order: IRecOrder, partnerId: Uid)
    suspend fun loadCachedOrderSingle(partnerId: Uid): IRecOrder?
    fun deleteCachedOrder(partnerId: Uid)

    suspend fun loadRecOrder(orderId: Uid, partnerId: Uid): IRecOrder
    suspend fun loadRecProduct(orderId: Uid, partnerId: Uid): List<IRecProduct>

    fun updateOrderCount(productId: Uid, partnerId: Uid, count: Long)
    fun updateRemainCount(productId: Uid, partnerId: Uid, count: Long)

    fun updatePaymentType(paymentType: Int, partnerId: Uid)
    fun updateDate(desiredDate: String, desiredTimestamp: Long, partnerId: Uid)

    /**
     * Order checkout takes the total as sumPrice, while remains checkout takes no price.
     */
    fun checkoutOrder(partnerId: Uid, order: IRecOrder, sumPrice: AmountMoney)
    fun checkoutRemains(partnerId: Uid, order: IRecOrder)
}
