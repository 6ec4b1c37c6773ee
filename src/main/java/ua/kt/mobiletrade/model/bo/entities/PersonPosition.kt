/*
 * Links a person to a position as one row of person_positions, with both ids parsed from JSON
 * through UidDeserializer.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

/**
 * The composite key lets a person hold many positions but stores each pair only once; no foreign
 * keys are declared, so Room does not check that the ids exist.
 */
@Entity(
        tableName = PersonPosition.TABLE,
        primaryKeys = [PersonPosition.PERSON_ID, PersonPosition.POSITION_ID])
data class PersonPosition(
        @JsonAdapter(UidDeserializer::class)
        @ColumnInfo(name = PersonPosition.PERSON_ID)
        val personId: Uid,

        @JsonAdapter(UidDeserializer::class)
        @ColumnInfo(name = PersonPosition.POSITION_ID)
        val positionId: Uid) {

    companion object {
        const val TABLE = "person_positions"
        const val PERSON_ID = "person_id"
        const val POSITION_ID = "position_id"
    }
}
