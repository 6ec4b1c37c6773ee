/*
 * Gives the cart screen product prices from the local Room database and carts from Firebase. Cart
 * reads and writes are keyed by the current manager's uid, taken from sharedHelper, together with
 * the partner point id.
 */
package ua.kt.mobiletrade.screens.cart

import android.arch.lifecycle.LiveData

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class CartRepository @Inject constructor(
        private val db: KtDb,
        private val sharedHelper: SharedHelper,
        private val firebaseDb: FirebaseDb): ICartRepository {
    /**
     * Returns a plain list rather than LiveData, so callers get a one-time snapshot and must query
     * again to see later price changes.
     */
    override fun getProductsWithPrices(productsId: List<Uid>, recommendedPriceTypeId: Uid,
                                       mainPriceTypeId: Uid): List<ProductWithPrices> {
        return db.productsDao()
                .getProductsWithPrices(productsId, recommendedPriceTypeId, mainPriceTypeId)
    }

    /**
     * The manager uid is resolved on each call, so the returned LiveData is tied to whichever
     * manager sharedHelper holds at that moment.
     */
    override fun getCurrentCartsLiveData(partnerPointId: Uid): LiveData<List<CartMap>> {
        return firebaseDb.cartsDao
                .getCurrentCartsLiveData(sharedHelper.manager.uid, partnerPointId)
    }

    /**
     * The manager uid is likewise read per call, and the count and price are passed straight to
     * the Firebase DAO.
     */
    override fun setProductCountInCart(partnerPointId: Uid, agreementId: Uid,
                                       productId: Uid, number: Int, price: AmountMoney) {
        firebaseDb.cartsDao.setProductCountInCart(
                sharedHelper.manager.uid, partnerPointId,
                agreementId, productId, number, price
        )
    }
}
