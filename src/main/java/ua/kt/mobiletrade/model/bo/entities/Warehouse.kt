/*
 * Stores a warehouse as an id and a name in the Room table warehouses, filled from JSON by Gson,
 * with the id read through UidDeserializer.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

/**
 * The id is the only primary key, so there is one row per warehouse id.
 */
@Entity(tableName = Warehouse.TABLE,
        primaryKeys = [(Warehouse.ID)])
data class Warehouse(@ColumnInfo(name = ID)
                     @JsonAdapter(UidDeserializer::class) val id: Uid,
                     @ColumnInfo(name = NAME) val name: String) {

    companion object {
        const val TABLE = "warehouses"

        /**
         * Идентификатор
         */
        const val ID = "id"

        /**
         * Наименование
         */
        const val NAME = "name"
    }
}
