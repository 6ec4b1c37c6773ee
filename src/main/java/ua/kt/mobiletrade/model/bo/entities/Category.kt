/*
 * Stores a product category, an id plus a name, as a Room row in the categories table keyed by id,
 * with the id read from JSON through UidDeserializer. Unlike Address, it does not implement
 * IObject.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

@Entity(tableName = Category.TABLE, primaryKeys = [Category.ID])
data class Category(
        @field:[
        ColumnInfo(name = ID)
        JsonAdapter(UidDeserializer::class)
        ] val id: Uid,
        @ColumnInfo(name = NAME) val name: String) {

    companion object {

        const val TABLE = "categories"
        const val ID = "id"
        const val NAME = "name"
    }
}
