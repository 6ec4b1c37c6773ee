/*
 * Connects the cart-confirmation screen to two stores: the local KtDb for a partner's addresses,
 * legal entities, points and agreements, and FirebaseDb for carts and orders. Every cart read,
 * write and delete is scoped by the current manager's uid from SharedHelper. Carts are stored
 * remotely as CartMap and are converted back to Cart with the local db on each read.
 */
package ua.kt.mobiletrade.screens.cartconfirm

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import javax.inject.Inject
import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.Cart
import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.entities.Address
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class CartConfirmRepository @Inject constructor(
        private val db: KtDb,
        private val firebaseDb: FirebaseDb,
        private val sharedHelper: SharedHelper
) {

    fun saveCart(cart: Cart) {
        // The conversion needs the local db as well as the cart, so saving depends on both stores.
        val cartMap: CartMap = CartMap.toCartMap(cart, db)
        firebaseDb.cartsDao.saveCart(sharedHelper.manager.uid, cartMap)
    }

    fun getPartnerAddresses(partnerId: Uid): List<Address> =
            db.partnersPointsDao().getPartnerAddresses(partnerId)

    fun getPartnerLegalEntities(partnerId: Uid): List<LegalEntity> =
            db.partnersPointsDao().getPartnerLegalEntities(partnerId)

    fun getPartnerPoints(partnerId: Uid): List<PartnerPoint> =
            db.partnersPointsDao().getPartnerPoints(partnerId)

    suspend fun getCurrentCarts(partnerPointId: Uid): List<Cart> =
            firebaseDb.cartsDao.getCurrentCarts(sharedHelper.manager.uid, partnerPointId)
                    .map { cartMap -> cartMap.toCart(db) }

    /**
     * The result stays live: each new Firebase emission is converted again, and
     * Transformations.map runs that conversion on the main thread.
     */
    fun getCurrentCartsLiveData(partnerId: Uid): LiveData<List<Cart>> =
            Transformations.map(firebaseDb.cartsDao.getCurrentCartsLiveData(sharedHelper.manager.uid, partnerId)) { cartMaps ->
                cartMaps.map { cartMap -> cartMap.toCart(db) }
            }

    fun getAgreement(agreementId: Uid): Agreement =
            db.partnersPointsDao().getPartnerAgreement(agreementId)

    fun createNewOrder(order: Order) {
        firebaseDb.ordersDao.createOrder(order)
    }

    fun deleteCart(cart: Cart) {
        // A stored cart is found by manager uid, partner point id and agreement id, so whatever is
        // stored under that triple is removed.
        firebaseDb.cartsDao.removeCart(sharedHelper.manager.uid, cart.partnerPoint.id, cart.agreement.id)
    }
}
