/*
 * Maps a named position to one row of the positions table, keyed by its Uid, which Gson reads
 * through UidDeserializer.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

@Entity(
        tableName = Position.TABLE,
        primaryKeys = [Position.ID])
data class Position(
        @JsonAdapter(UidDeserializer::class)
        @ColumnInfo(name = Position.ID)
        val id: Uid,

        @ColumnInfo(name = Position.NAME)
        val name: String) {

    /**
     * These are constants so that the Room annotations can use these strings as the table and
     * column names.
     */
    companion object {
        const val TABLE = "positions"
        const val ID = "id"
        const val NAME = "name"
    }
}
