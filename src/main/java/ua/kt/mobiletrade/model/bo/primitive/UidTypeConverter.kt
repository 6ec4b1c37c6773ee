/*
 * Room stores a Uid as its UUID text, and an empty stored string reads back as the zero UUID.
 */
package ua.kt.mobiletrade.model.bo.primitive

import android.arch.persistence.room.TypeConverter

class UidTypeConverter {

    @TypeConverter
    fun stringToUid(data: String): Uid {
        return Uid.fromString(data)
    }

    @TypeConverter
    fun uidToString(uid: Uid): String {
        return uid.toString()
    }

}
