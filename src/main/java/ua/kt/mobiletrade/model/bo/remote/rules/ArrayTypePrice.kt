/*
 * Holds one Pricetype, and Rules keeps a list of these wrappers.
 */
package ua.kt.mobiletrade.model.bo.remote.rules

data class ArrayTypePrice(
    val pricetype: Pricetype
)
