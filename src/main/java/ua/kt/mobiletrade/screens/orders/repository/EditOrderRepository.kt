/*
 * Manages order edits for the signed-in manager. A per-manager edit copy of an order is stored,
 * read, checked and removed in the Firebase orders DAO, keyed by the order key plus the uid of
 * SharedHelper's manager. updateOrder commits the order itself and then drops the edit copy, and
 * getOrder reads the committed order. Partner agreements and legal entities come from the local
 * Room database instead.
 */
package ua.kt.mobiletrade.screens.orders.repository

import android.arch.lifecycle.MutableLiveData

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.tools.ContainerResponse

class EditOrderRepository @Inject constructor(
        private val db: KtDb,
        private val firebaseDb: FirebaseDb,
        private val sharedHelper: SharedHelper
) : IEditOrderRepository {
    override suspend fun isEditOrder(orderKey: String): Boolean {
        return firebaseDb.ordersDao.isExistEditOrder(orderKey, sharedHelper.manager.uid)
    }

    override fun removeEditOrder(orderKey: String) {
        firebaseDb.ordersDao.deleteEditOrder(orderKey, sharedHelper.manager.uid)
    }

    override fun getEditOrder(orderKey: String): MutableLiveData<ContainerResponse<Order>> {
        return firebaseDb.ordersDao.getEditOrder(orderKey, sharedHelper.manager.uid)
    }

    /**
     * Stamps the editor's user1cId and the current epoch milliseconds before writing, then deletes
     * the edit copy keyed by order.authUid, not by the current manager uid that removeEditOrder
     * uses.
     */
    override fun updateOrder(order: Order) {
        order.lastUpdateManager1CId = sharedHelper.manager.user1cId
        order.lastUpdateTimestamp = System.currentTimeMillis()
        firebaseDb.ordersDao.updateOrder(order)
        firebaseDb.ordersDao.deleteEditOrder(order.orderKey, order.authUid)
    }

    override fun createUpdateEditOrder(order: Order) {
        firebaseDb.ordersDao.putEditOrder(order)
    }

    override suspend fun getOrder(orderKey: String): ContainerResponse<Order> {
        return firebaseDb.ordersDao.getOrderAsync(orderKey)
    }

    override fun getAgreements(partnerId: Uid): List<Agreement> {
            return db.partnersPointsDao().getPartnerAgreements(partnerId)
    }

    override fun getLegalEntities(partnerId: Uid): List<LegalEntity> {
        return db.partnersPointsDao().getPartnerLegalEntities(partnerId)
    }

}
