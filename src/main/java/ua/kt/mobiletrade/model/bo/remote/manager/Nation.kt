package ua.kt.mobiletrade.model.bo.remote.manager

/**
 * Code and name go separately into Manager's countryCode and countryName.
 */
data class Nation(
        val code: String,
        val name: String
)
