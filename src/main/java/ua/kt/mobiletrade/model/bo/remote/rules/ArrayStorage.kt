/*
 * Holds one Storage, and Rules keeps a list of these wrappers.
 */
package ua.kt.mobiletrade.model.bo.remote.rules

data class ArrayStorage(
    val storage: Storage
)
