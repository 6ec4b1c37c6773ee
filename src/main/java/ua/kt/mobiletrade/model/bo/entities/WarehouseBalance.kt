/*
 * Holds the stock balance of one product in one warehouse as a Room row in warehouse_balance. Gson
 * fills it from JSON, reading both ids through UidDeserializer.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

/**
 * The key is the pair of warehouse and product ids. Warehouse W holding products P1 and P2 gives
 * two rows, while a second row for W and P1 would clash with the first.
 */
@Entity(tableName = WarehouseBalance.TABLE,
        primaryKeys = [(WarehouseBalance.WAREHOUSE_ID), (WarehouseBalance.PRODUCT_ID)])
data class WarehouseBalance(
        @ColumnInfo(name = WAREHOUSE_ID)
        @JsonAdapter(UidDeserializer::class)
        val warehouseId: Uid,
        @ColumnInfo(name = PRODUCT_ID)
        @JsonAdapter(UidDeserializer::class)
        val productId: Uid,
        @ColumnInfo(name = BALANCE)
        val balance: Long
) {
    companion object {
        const val TABLE = "warehouse_balance"

        /**
         * Идентификатор склада
         */
        const val WAREHOUSE_ID = "warehouse_id"

        /**
         * Идентификатор продукта
         */
        const val PRODUCT_ID = "product_id"

        /**
         * Остаток
         */
        const val BALANCE = "balance"
    }
}
