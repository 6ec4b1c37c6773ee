/*
 * Carries one product's catalog data alongside two prices, each with its own price type name and
 * currency, plus cart entries keyed by Uid. The nested CartProducts pairs an agreement id with a
 * count.
 */
package ua.kt.mobiletrade.model.bo

import java.util.HashMap

import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

data class ProductWithPricesAndCarts (val productId:   Uid,
                                      val productName: String,
                                      val productDescription: String,
                                      val categoryName:       String,
                                      val mainPrice:            AmountMoney,
                                      val mainPriceTypeName:    String,
                                      val recommendedPrice:     AmountMoney,
                                      val recommendedPriceTypeName: String,
                                      val mainPriceCurrency:        String,
                                      val recommendedPriceCurrency: String,
                                      val cartProducts: HashMap<Uid, CartProducts>) {
    data class CartProducts (val agreementId: Uid,
                             var number:          Int)
}
