/*
 * Declares the data access used by the simple assortment screen: reading and saving an order being
 * edited, and listing products priced by two price types, a recommended one and a main one.
 */
package ua.kt.mobiletrade.screens.assortment.simple

import android.arch.lifecycle.MutableLiveData
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.ContainerResponse

interface ISimpleAssortmentRepository {
    fun updateOrder(order: Order)
    fun getEditOrder(orderKey: String, managerAuthId: String) : MutableLiveData<ContainerResponse<Order>>
    fun getProducts(recommendedPriceTypeId: Uid, mainPriceTypeId: Uid): List<ProductWithPrices>
}
