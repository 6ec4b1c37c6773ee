/*
 * Implements IProductRepository by passing product and characteristic reads to the productsDao of
 * KtDb. Order reads and writes go to the ordersDao of FirebaseDb, with edited orders looked up
 * together with the current manager's uid.
 */
package ua.kt.mobiletrade.screens.assortment.product

import android.arch.lifecycle.MutableLiveData

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.entities.Characteristic
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.tools.ContainerResponse

class ProductRepository @Inject constructor(private val db: KtDb,
                                            private val firebaseDb: FirebaseDb,
                                            private val sharedHelper: SharedHelper) : IProductRepository {
    override fun getCharacteristics(productId: Uid): List<Characteristic> = db.productsDao().getCharacteristic(productId)

    override fun getProduct(recommendedPriceTypeId: Uid, mainPriceTypeId: Uid, productId: Uid): ProductWithPrices =
            db.productsDao().getProductWithPrices(productId,recommendedPriceTypeId,mainPriceTypeId)

    override fun updateOrder(order: Order) {
        firebaseDb.ordersDao.putEditOrder(order)
    }

    override fun getEditOrder(orderKey: String): MutableLiveData<ContainerResponse<Order>> =
            firebaseDb.ordersDao.getEditOrder(orderKey,sharedHelper.manager.uid)
}
