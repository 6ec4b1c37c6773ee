/*
 * Holds one product's descriptive data together with a main and a recommended price, each carried
 * with its own price-type name and currency string.
 */
package ua.kt.mobiletrade.model.bo

import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * As a data class, equality, hashing and copy compare every field, both prices included.
 */
data class ProductWithPrices(
        val productId: Uid,
        val productName: String,
        val productDescription: String,
        val weight: String,
        val weightUnit: String,
        val categoryName: String,

        val mainPrice: AmountMoney,
        val mainPriceTypeName: String,
        val mainPriceCurrency: String,

        val recommendedPrice: AmountMoney,
        val recommendedPriceTypeName: String,
        val recommendedPriceCurrency: String
)
