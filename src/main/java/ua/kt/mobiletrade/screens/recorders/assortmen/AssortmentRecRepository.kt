/*
 * Supplies the recommended-order screens with data from two stores. Order types and their products
 * come from the local database, while the order being edited is cached and checked out through
 * FirebaseDb. Every cache call passes the partner together with the current manager's uid, which
 * is read from SharedHelper on each call. loadRecOrder combines two local queries: it loads the
 * order type and then attaches that type's products for the given partner.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.IRecOrder
import ua.kt.mobiletrade.model.bo.IRecOrderType
import ua.kt.mobiletrade.model.bo.IRecProduct
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class AssortmentRecRepository @Inject constructor(
        private val db: KtDb,
        private val sharedHelper: SharedHelper,
        private val firebaseDb: FirebaseDb
) : IAssortmentRecRepository {
    override suspend fun loadRecProduct(orderId: Uid, partnerId: Uid): List<IRecProduct> {
        // Prices are looked up for the manager's default price type, which is stored as a string
        // and parsed into a Uid here.
        return db.recommendedOrdersDao().getOrderProducts(orderId, Uid.fromString(sharedHelper.manager.defaultTypePriceUID), partnerId)
    }

    override fun updateOrderCount(productId: Uid, partnerId: Uid, count: Long) {
        firebaseDb.recommendedOrdersDao.updateCacheOrdersProductOrders(count, partnerId, sharedHelper.manager.uid, productId)
    }

    override fun updateRemainCount(productId: Uid, partnerId: Uid, count: Long) {
        firebaseDb.recommendedOrdersDao.updateCacheOrdersProductRemains(count, partnerId, sharedHelper.manager.uid, productId)
    }

    override fun updatePaymentType(paymentType: Int, partnerId: Uid) {
        firebaseDb.recommendedOrdersDao.updateCacheOrdersPaymentType(paymentType, partnerId, sharedHelper.manager.uid)
    }

    /**
     * The desired date is passed both as text and as a timestamp.
     */
    override fun updateDate(desiredDate: String, desiredTimestamp: Long, partnerId: Uid) {
        firebaseDb.recommendedOrdersDao.updateCacheOrdersDate(desiredDate, desiredTimestamp, partnerId, sharedHelper.manager.uid)
    }


    override fun deleteCachedOrder(partnerId: Uid) {
        firebaseDb.recommendedOrdersDao.deleteCachedOrder(partnerId, sharedHelper.manager.uid)
    }

    override suspend fun loadCachedOrderSingle(partnerId: Uid): IRecOrder? {
        return firebaseDb.recommendedOrdersDao.getCachedOrder(partnerId.toString(), sharedHelper.manager.uid)
    }

    override fun loadTypeRecOrders(): List<IRecOrderType> {
        return db.recommendedOrdersDao().getOrdersTypes()
    }

    /**
     * The type is loaded first and its orderProducts are then filled in, so the object returned is
     * the same one getOrderType gave.
     */
    override suspend fun loadRecOrder(orderId: Uid, partnerId: Uid): IRecOrder {
        val recOrderType = db.recommendedOrdersDao().getOrderType(orderId)
        recOrderType.orderProducts = loadRecProduct(orderId, partnerId)
        return recOrderType
    }

    override fun cacheRecOrder(order: IRecOrder, partnerId: Uid) {
        firebaseDb.recommendedOrdersDao.writeCacheRecommendedOrder(order, partnerId, sharedHelper.manager.uid)
    }

    /**
     * Checkout passes the manager's user1cId and not the uid; checkoutRemains passes both.
     */
    override fun checkoutOrder(partnerId: Uid, order: IRecOrder, sumPrice: AmountMoney) {
        firebaseDb.recommendedOrdersDao.checkOut(sharedHelper.manager.user1cId, partnerId, order, sumPrice)
    }

    override fun checkoutRemains(partnerId: Uid, order: IRecOrder) {
        firebaseDb.recommendedOrdersDao.checkoutRemains(sharedHelper.manager.user1cId, partnerId, order, sharedHelper.manager.uid)
    }
}
