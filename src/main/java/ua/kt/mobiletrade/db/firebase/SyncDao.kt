/*
 * Writes and reads one device's sync record under syncTradeModule/uid/deviceId, a node that
 * SyncDBHelper flags as keepSynced.
 */
package ua.kt.mobiletrade.db.firebase

import ua.kt.mobiletrade.tools.DeviceInfo
import ua.kt.mobiletrade.tools.IDeviceInfo

class SyncDao {

    fun saveSyncTime(deviceInfo: IDeviceInfo, timestamp: Long, authUid: String) {
        // The three setValue calls are separate writes, not one atomic update.
        FirebaseDb.database.getReference("syncTradeModule/$authUid/${deviceInfo.getId()}").apply {
            child("syncDate").setValue(timestamp)
            child("deviceName").setValue(deviceInfo.getName())
            child("deviceAPI").setValue(deviceInfo.getApi())
        }
    }

    /**
     * Suspends for a single read and returns 0 when the node or its syncDate is absent.
     */
    suspend fun getSyncTimestamp(deviceInfo: DeviceInfo, authUid: String): Long = FirebaseDb.database.getReference("syncTradeModule/$authUid/${deviceInfo.getId()}")
            .addSuspendQuery().child("syncDate").getValue(Long::class.java) ?: 0L
}
