/*
 * Contract for the edit-order screen's data: edit copies are created or replaced, observed as
 * MutableLiveData, checked and removed by order key, while updateOrder commits an order; getOrder
 * and isEditOrder suspend, and the partner lookups return plain lists.
 */
package ua.kt.mobiletrade.screens.orders.repository

import android.arch.lifecycle.MutableLiveData

import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.ContainerResponse

interface IEditOrderRepository {
    fun createUpdateEditOrder(order: Order)
    fun getEditOrder(orderKey: String): MutableLiveData<ContainerResponse<Order>>
    fun updateOrder(order: Order)
    fun removeEditOrder(orderKey: String)
    suspend fun getOrder(orderKey: String): ContainerResponse<Order>
    suspend fun isEditOrder(orderKey: String): Boolean
    fun getAgreements(partnerId: Uid): List<Agreement>
    fun getLegalEntities(partnerId: Uid): List<LegalEntity>
}
