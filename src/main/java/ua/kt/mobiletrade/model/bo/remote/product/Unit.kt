/*
 * Immutable record of two name strings plus a Double weight and its unitofweight string.
 */
package ua.kt.mobiletrade.model.bo.remote.product

data class Unit(
        val name_ru: String,
        val weight: Double,
        val unitofweight: String,
        val name: String
)
