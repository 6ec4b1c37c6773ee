/*
 * Implements IOrderRepository by passing each call straight to the Firebase orders DAO with no
 * caching or transformation, so results and errors arrive in whatever form the DAO's LiveData
 * delivers.
 */
package ua.kt.mobiletrade.screens.orders.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.ContainerResponse

class OrderListRepository @Inject constructor(
        private val firebaseDb: FirebaseDb) : IOrderRepository {

    /**
     * Deletes by order key alone, with no manager uid, unlike the edit-copy deletion in
     * EditOrderRepository.
     */
    override fun deleteOrder(orderKey: String) {
        firebaseDb.ordersDao.deleteOrder(orderKey)
    }

    override fun createOrder(order: Order) {
        firebaseDb.ordersDao.createOrder(order)
    }

    /**
     * Narrows the declared return type to MutableLiveData, which Kotlin allows for overrides;
     * callers typed against IOrderRepository still see only LiveData.
     */
    override fun getManagerOrdersList(uid: String): MutableLiveData<ContainerResponse<List<Order>>> {
        return firebaseDb.ordersDao.getManagerOrdersList(uid)
    }

    override fun getManagerOrdersListForClient(uid: String, partnerPointId: Uid): LiveData<ContainerResponse<List<Order>>> {
        return firebaseDb.ordersDao.getManagerOrdersListForClient(uid, partnerPointId)
    }

    override fun getOrdersListForClient(partnerPointId: Uid): LiveData<ContainerResponse<List<Order>>> {
        return firebaseDb.ordersDao.getOrdersListForClient(partnerPointId)
    }

    override fun getOrder(orderKey: String): LiveData<ContainerResponse<Order>> {
        return firebaseDb.ordersDao.getOrder(orderKey)
    }
}
