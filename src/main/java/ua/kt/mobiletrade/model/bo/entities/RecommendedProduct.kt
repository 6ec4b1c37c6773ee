/*
 * Room entity for the recommended_products table, where each row holds a product id, a count, a
 * position and a category name under one recommended order type.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * The key pairs id with recommended_order_type_id, so product A can sit under types T1 and T2 as
 * two rows, but a second A under T1 has the same key.
 */
@Entity(tableName = RecommendedProduct.TABLE, primaryKeys = [RecommendedProduct.ID, RecommendedProduct.RECOMMENDED_ORDER_TYPE_ID])
data class RecommendedProduct(

    @ColumnInfo(name = ID)
    val id: Uid,

    @ColumnInfo(name = COUNT)
    val count: Int,

    @ColumnInfo(name = RECOMMENDED_ORDER_TYPE_ID)
    val orderTypeId: Uid,

    @ColumnInfo(name = ORDERS_POSITION)
    val ordersPosition: Int,

    @ColumnInfo(name = REC_CATEGORY_NAME)
    val categoryName: String

) {
    companion object {

        const val TABLE = "recommended_products"

        const val ID = "id"

        /**
         * The Kotlin property for this column is orderTypeId.
         */
        const val RECOMMENDED_ORDER_TYPE_ID = "recommended_order_type_id"

        const val ORDERS_POSITION = "orders_position"

        const val REC_CATEGORY_NAME = "rec_category_name"

        const val COUNT = "count"

    }
}
