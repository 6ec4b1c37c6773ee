/*
 * Product-screen data contract: product and characteristic lookups by Uid, and writing or
 * observing an edited order by key.
 */
package ua.kt.mobiletrade.screens.assortment.product

import android.arch.lifecycle.MutableLiveData

import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.entities.Characteristic
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.ContainerResponse

interface IProductRepository {
    /**
     * Returns its result directly rather than through LiveData, so ProductViewModel calls it on a
     * background coroutine.
     */
    fun getProduct(recommendedPriceTypeId: Uid, mainPriceTypeId: Uid, productId: Uid): ProductWithPrices
    fun getCharacteristics(productId: Uid): List<Characteristic>
    fun updateOrder(order: Order)
    fun getEditOrder(orderKey: String): MutableLiveData<ContainerResponse<Order>>
}
