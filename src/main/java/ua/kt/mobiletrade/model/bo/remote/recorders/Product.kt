/*
 * One recommended line holds a product id, a required count, an optional (nullable) category name
 * and Num.
 */
package ua.kt.mobiletrade.model.bo.remote.recorders

data class Product(
    val id: String,
    val requiredCount: Int,
    val categoryName: String?,
    val Num: Int
)
