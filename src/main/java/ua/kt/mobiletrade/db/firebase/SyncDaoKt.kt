@file:JvmName("SyncDaoKt")

package ua.kt.mobiletrade.db.firebase

/**
 * Must match the "syncTradeModule" literal used in SyncDao and SyncDBHelper.
 */
private const val SYNC_TABLE = "syncTradeModule"

private const val DATE_KEY = "syncDate"

private const val DEVICE_NAME_KEY = "deviceName"

private const val DEVICE_API_KEY = "deviceAPI"
