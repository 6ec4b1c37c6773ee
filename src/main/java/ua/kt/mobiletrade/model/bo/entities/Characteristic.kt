/*
 * Stores one typed value tied to a product as a Room row in the characteristics table, keyed by
 * its own id alone.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

@Entity(tableName = Characteristic.TABLE, primaryKeys = [Characteristic.ID])
data class Characteristic(
        @field:[
        ColumnInfo(name = ID)
        JsonAdapter(UidDeserializer::class)
        ] val id: Uid,
        @ColumnInfo(name = VALUE) val value: String,
        @ColumnInfo(name = TYPE) val type: String,
        @ColumnInfo(name = PRODUCT_ID) val productId: Uid) {

    companion object {

        const val TABLE = "characteristics"
        const val ID = "id"
        const val VALUE = "value"
        const val TYPE = "type"
        const val PRODUCT_ID = "product_id"
    }
}
