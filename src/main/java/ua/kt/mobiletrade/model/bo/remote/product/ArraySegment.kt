/*
 * Names one product segment by id, plain name and ru variant.
 */
package ua.kt.mobiletrade.model.bo.remote.product

data class ArraySegment(
    val name_ru: String,
    val id: String,
    val name: String
)
