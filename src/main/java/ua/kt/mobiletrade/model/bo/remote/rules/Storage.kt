/*
 * Identifies a storage by its id alone and sits inside ArrayStorage.
 */
package ua.kt.mobiletrade.model.bo.remote.rules

data class Storage(
    val id: String
)
