/*
 * Carries out the screen's repository contract over two stores: orders are read from and written
 * to the Firebase orders DAO, and priced products are queried from the local Room database.
 */
package ua.kt.mobiletrade.screens.assortment.simple

import android.arch.lifecycle.MutableLiveData
import javax.inject.Inject
import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.ContainerResponse

class SimpleAssortmentRepository
@Inject constructor (private val db: KtDb, private val firebaseDb: FirebaseDb): ISimpleAssortmentRepository {

    // Saves the edited order through the Firebase orders DAO and returns nothing, so the outcome
    // is not reported here.
    override fun updateOrder(order: Order) {
        firebaseDb.ordersDao.putEditOrder(order)
    }

    override fun getEditOrder(orderKey: String, managerAuthId: String) : MutableLiveData<ContainerResponse<Order>> {
        return firebaseDb.ordersDao.getEditOrder(orderKey, managerAuthId)
    }

    // Returns the products with both prices from the local database, with the recommended price
    // type passed first and the main price type second.
    override fun getProducts(recommendedPriceTypeId: Uid, mainPriceTypeId: Uid): List<ProductWithPrices> {
        return db.productsDao().getProductsWithPrices(recommendedPriceTypeId, mainPriceTypeId)
    }
}
