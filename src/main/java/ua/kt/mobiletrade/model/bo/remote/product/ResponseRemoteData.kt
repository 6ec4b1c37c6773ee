/*
 * Bundles mutable lists of entity Products, Categories and Characteristics in one result object.
 */
package ua.kt.mobiletrade.model.bo.remote.product

import ua.kt.mobiletrade.model.bo.entities.Characteristic
import ua.kt.mobiletrade.model.bo.entities.Product

data class ResponseRemoteData(
        val products: MutableList<Product>,
        val categories: MutableList<ua.kt.mobiletrade.model.bo.entities.Category>,
        val characteristics: MutableList<Characteristic>
)
