package ua.kt.mobiletrade.model.bo.remote.manager

/**
 * Only id is used, parsed into Manager's defaultPriceId. The name is dropped.
 */
data class TypeRetailPrice(
        val id: String,
        val name: String
)
