/*
 * Declares the data access the cart screen relies on. It fetches products with prices for given
 * ids and price types, observes a partner point's carts as LiveData, and stores a product's count
 * and price in a cart.
 */
package ua.kt.mobiletrade.screens.cart

import android.arch.lifecycle.LiveData

import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

interface ICartRepository {
    fun getProductsWithPrices(productsId: List<Uid>, recommendedPriceTypeId: Uid, mainPriceTypeId: Uid): List<ProductWithPrices>

    fun getCurrentCartsLiveData(partnerPointId: Uid): LiveData<List<CartMap>>

    fun setProductCountInCart(partnerPointId: Uid, agreementId: Uid, productId: Uid, number: Int, price: AmountMoney)
}
