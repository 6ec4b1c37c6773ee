package ua.kt.mobiletrade.model.bo.remote.manager

/**
 * Code and name go separately into Manager's nationCode and nationName.
 */
data class Nation(
        val code: String,
        val name: String
)
