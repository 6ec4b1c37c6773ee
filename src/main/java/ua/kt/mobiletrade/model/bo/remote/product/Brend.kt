/*
 * Holds an id, a plain name and ru and ua name variants for ArrayProduct.brend.
 */
package ua.kt.mobiletrade.model.bo.remote.product

data class Brend(
    val name_ru: String,
    val name_ua: String,
    val id: String,
    val name: String
)
