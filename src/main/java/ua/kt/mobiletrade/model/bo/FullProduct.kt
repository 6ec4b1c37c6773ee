/*
 * Pairs a product with its prices and its list of characteristics.
 */
package ua.kt.mobiletrade.model.bo

import ua.kt.mobiletrade.model.bo.entities.Characteristic

data class FullProduct(
    val productWithPrices: ProductWithPrices,
    val characteristic: List<Characteristic>
)
