/*
 * Room entity storing named recommended order types in the recommended_orders table.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * The id column alone is the key, so each order type id has one row.
 */
@Entity(tableName = RecommendedOrderType.TABLE, primaryKeys = [RecommendedOrderType.ID])
data class RecommendedOrderType(

    @ColumnInfo(name = ID)
    val id: Uid,

    @ColumnInfo(name = NAME)
    val name: String) {
    companion object {
        /**
         * The table name differs from the class name, so queries must say recommended_orders.
         */
        const val TABLE = "recommended_orders"
        const val ID = "id"
        const val NAME = "name"
    }
}
