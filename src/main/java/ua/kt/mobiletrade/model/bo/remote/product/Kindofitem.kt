/*
 * Immutable record pairing an id with three name strings, with value-based equality.
 */
package ua.kt.mobiletrade.model.bo.remote.product

data class Kindofitem(
        val name_ru: String,
        val name_ua: String,
        val id: String,
        val name: String
)
