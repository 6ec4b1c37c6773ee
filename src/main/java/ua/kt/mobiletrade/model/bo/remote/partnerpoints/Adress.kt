/*
 * Immutable value holding one partner point's address parts, with latitude and longitude kept as
 * strings, not numbers.
 */
package ua.kt.mobiletrade.model.bo.remote.partnerpoints

data class Adress(
    val comment: String,
    val building: String,
    val street: String,
    val lat: String,
    val representationOld: String,
    val postcode: String,
    val area: String,
    val lng: String,
    val city: String,
    val subarea: String,
    val country: String
)
