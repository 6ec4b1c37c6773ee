/*
 * Contract for order lists and single orders: lists are filtered by manager uid, by partner point,
 * or by both, each read returns LiveData wrapping a ContainerResponse, and delete and create
 * return nothing.
 */
package ua.kt.mobiletrade.screens.orders.repository

import android.arch.lifecycle.LiveData

import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.ContainerResponse

interface IOrderRepository {
    fun getManagerOrdersList(uid: String): LiveData<ContainerResponse<List<Order>>>
    fun getManagerOrdersListForClient(uid: String, partnerPointId: Uid): LiveData<ContainerResponse<List<Order>>>
    fun getOrdersListForClient(partnerPointId: Uid): LiveData<ContainerResponse<List<Order>>>
    fun getOrder(orderKey: String): LiveData<ContainerResponse<Order>>
    fun deleteOrder(orderKey: String)
    fun createOrder(order: Order)
}
