/*
 * Room entity keeping a count for each pair of product and partner point in the
 * recommended_product_fact_count table.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * The composite key allows one row per product and partner point. Because this is a plain class
 * rather than a data class, it has no generated equals or copy.
 */
@Entity(tableName = RecommendedProductFactCount.TABLE, primaryKeys = [RecommendedProductFactCount.PRODUCT_ID, RecommendedProductFactCount.PARTNER_POINT_ID])
class RecommendedProductFactCount(

    @ColumnInfo(name = PRODUCT_ID)
    val productId: Uid,

    @ColumnInfo(name = PARTNER_POINT_ID)
    val partnerPointId: Uid,

    @ColumnInfo(name = COUNT)
    val count: Int

) {
    companion object {
        const val TABLE = "recommended_product_fact_count"
        const val PRODUCT_ID = "product_id"
        const val PARTNER_POINT_ID = "partner_point_id"
        const val COUNT = "count"
    }
}
