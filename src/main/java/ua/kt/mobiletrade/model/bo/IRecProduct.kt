/*
 * Describes a product line in an order: mutable order and remains counts, plus read-only
 * recommended counts, price, currency and price name, category and ordering position.
 */
package ua.kt.mobiletrade.model.bo

import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

interface IRecProduct {
    val id: Uid
    val name: String
    val ordersPosition: Int
    var orderCount: Long
    val summaryCode: String
    val categoryName: String
    val recommendedFactCount: Long
    val recommendedBaseCount: Long
    val recommendedCurrency: String
    val recommendedPrice: AmountMoney
    val recommendedPriceName: String
    var remainsCount: Long

    companion object
}
