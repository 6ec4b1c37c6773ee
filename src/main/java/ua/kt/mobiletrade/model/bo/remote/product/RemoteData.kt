/*
 * Wraps a single list of ArrayProduct records held in the ArrayProducts field.
 */
package ua.kt.mobiletrade.model.bo.remote.product

data class RemoteData(
        val ArrayProducts: List<ArrayProduct>
)
