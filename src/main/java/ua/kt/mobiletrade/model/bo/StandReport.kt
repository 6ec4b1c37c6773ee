/*
 * Models a stand report read from Firebase Realtime Database. Every constructor parameter has a
 * default, so the database mapper can build it with no arguments. Reports are loaded through
 * Loader.fromDataSnapshot, which maps the snapshot and then fills unixTime from the timeStamp
 * string.
 */
package ua.kt.mobiletrade.model.bo

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude

/**
 * The getter of unixTime carries Exclude, so Firebase skips that field when serializing; it is a
 * var so the loader can set it after mapping.
 */
data class StandReport(val barcode: String = "",
                       val clientId: String = "",
                       val clientName: String = "",
                       val confirm: Boolean? = null,
                       val date: String = "",
                       val downloadPhotoUrl: String = "",
                       val feedback: String = "",
                       val id: String = "",
                       val latitude: Double = 0.0,
                       val longitude: Double = 0.0,
                       val managerId: String = "",
                       val operatorId: String = "",
                       val standCharacteristicId: String = "",
                       val standCharacteristicName: String = "",
                       val standName: String = "",
                       val targetGroupId: String = "",
                       val targetGroupName: String = "",
                       val timeStamp: String = "",
                       val unitId: String = "",
                       val unitName: String = "",
                       @get:Exclude var unixTime: Long = 0) {
    /**
     * A named companion, so callers may write StandReport.fromDataSnapshot or
     * StandReport.Loader.fromDataSnapshot.
     */
    companion object Loader {
        fun fromDataSnapshot(dataSnapshot: DataSnapshot): StandReport? {
            // A snapshot with no value, or a missing, empty or non-numeric timeStamp, gives null.
            val standReport = dataSnapshot.getValue(StandReport::class.java) ?: return null
            // unixTime is not stored; it is derived from the timeStamp string
            standReport.unixTime = standReport.timeStamp.toLongOrNull() ?: return null
            // For example, timeStamp "1500000000" yields unixTime 1500000000, while "12.5" returns
            // null.
            return standReport
        }
    }
}
