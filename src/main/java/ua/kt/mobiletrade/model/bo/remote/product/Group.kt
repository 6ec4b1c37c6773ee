/*
 * Immutable record of an id and four name strings, with value-based equality.
 */
package ua.kt.mobiletrade.model.bo.remote.product

data class Group(
        val name_ru: String,
        val name_ua: String,
        val id: String,
        val name_en: String,
        val name: String
)
