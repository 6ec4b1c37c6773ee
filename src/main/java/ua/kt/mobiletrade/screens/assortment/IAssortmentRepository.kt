/*
 * Declares assortment data access: products with prices of two given types, returned directly, a
 * write of a product's quantity and price into a cart, and observable current carts for a partner
 * point.
 */
package ua.kt.mobiletrade.screens.assortment

import android.arch.lifecycle.LiveData

import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

interface IAssortmentRepository {
    fun getProducts(recommendedPriceTypeId: Uid, mainPriceTypeId: Uid): List<ProductWithPrices>
    fun setProductCountInCart(productId: Uid, agreementId: Uid, partnerPointId: Uid, number: Int, price: AmountMoney)
    fun getCurrentCarts(partnerPointId: Uid): LiveData<List<CartMap>>
}
