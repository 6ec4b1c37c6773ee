/*
 * Holds one type and value string pair with its id, as listed in ArrayProduct.array_information.
 */
package ua.kt.mobiletrade.model.bo.remote.product

data class ArrayInformation(
    val type: String,
    val value: String,
    val id: String
)
