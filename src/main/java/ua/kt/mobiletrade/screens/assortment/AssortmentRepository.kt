/*
 * Gives the assortment screen its data: product prices come from the local Room database, and cart
 * contents are written to and observed in Firebase. Every cart call is keyed by the current
 * manager's uid from SharedHelper together with the partner point.
 */
package ua.kt.mobiletrade.screens.assortment

import android.arch.lifecycle.LiveData

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class AssortmentRepository @Inject constructor(private val db: KtDb, private val sharedHelper: SharedHelper, private val firebaseDb: FirebaseDb) : IAssortmentRepository {


    /**
     * Returns a plain List rather than LiveData, so the query runs on the calling thread.
     */
    override fun getProducts(recommendedPriceTypeId: Uid, mainPriceTypeId: Uid): List<ProductWithPrices> {
        return db.productsDao().getProductsWithPrices(recommendedPriceTypeId, mainPriceTypeId)
    }


    override fun setProductCountInCart(productId: Uid, agreementId: Uid, partnerPointId: Uid, number: Int, price: AmountMoney) {
        // The DAO takes its arguments in a different order: manager, partner point, agreement,
        // then product.
        firebaseDb.cartsDao.setProductCountInCart(sharedHelper.manager.uid, partnerPointId, agreementId, productId, number, price)
    }

    override fun getCurrentCarts(partnerPointId: Uid): LiveData<List<CartMap>> {
        return firebaseDb.cartsDao.getCurrentCartsLiveData(sharedHelper.manager.uid, partnerPointId)
    }

}
