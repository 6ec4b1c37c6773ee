/*
 * Maps a person to one row of the persons table, and Gson parses it from JSON, reading both Uid
 * fields through UidDeserializer; the companion constants supply the table and column names.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

@Entity(
        tableName = Person.TABLE,
        primaryKeys = [Person.ID])
data class Person(
        @JsonAdapter(UidDeserializer::class)
        @ColumnInfo(name = Person.ID)
        val id: Uid,

        @JsonAdapter(UidDeserializer::class)
        @ColumnInfo(name = Person.PARTNER_POINT_ID)
        val partnerPointId: Uid,

        @ColumnInfo(name = Person.NAME)
        val name: String,

        @ColumnInfo(name = Person.PHONE)
        val phone: String) {

    /**
     * These are kept as const so that the Room annotations above can take them as arguments.
     */
    companion object {
        const val TABLE = "persons"
        const val ID = "id"
        const val PARTNER_POINT_ID = "partner_point_id"
        const val NAME = "name"
        const val PHONE = "phone"
    }
}
