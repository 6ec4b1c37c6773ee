/*
 * Groups a recommended order's id and name with its list of Product lines.
 */
package ua.kt.mobiletrade.model.bo.remote.recorders

data class ArrayRecommendedOrder(
    val id: String,
    val name: String,
    val products: List<Product>
)
