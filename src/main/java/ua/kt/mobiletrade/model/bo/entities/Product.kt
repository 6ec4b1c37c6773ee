/*
 * Defines the Room entity for the products table, whose rows can also be built from JSON by Gson,
 * with the id and categoryId Uid fields parsed through UidDeserializer. The companion constants
 * spell the table and column names once, so the annotations and any queries use the same strings.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import com.google.gson.annotations.JsonAdapter
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

/**
 * The id column alone is the primary key, so a second product with the same id maps to the same
 * row, and categoryId falls back to Uid() when it is not passed.
 */
@Entity(tableName = Product.TABLE, primaryKeys = [Product.ID])
data class Product(

    @ColumnInfo(name = ID)
    @JsonAdapter(UidDeserializer::class)
    val id: Uid,

    @ColumnInfo(name = NAME)
    val name: String,

    @ColumnInfo(name = DESCRIPTION)
    val description: String,

    @ColumnInfo(name = CATEGORY_ID)
    @JsonAdapter(UidDeserializer::class)
    val categoryId: Uid = Uid(),

    @ColumnInfo(name = WEIGHT)
    val weight: Double,

    @ColumnInfo(name = UNIT_WEIGHT)
    val unitWeight: String,

    @ColumnInfo(name = SUMMARY_CODE)
    val summaryCode: String
) {
    companion object {
        const val TABLE = "products"
        const val ID = "id"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val CATEGORY_ID = "category_id"
        const val WEIGHT = "weight"
        const val UNIT_WEIGHT = "unit_weight"
        const val SUMMARY_CODE = "summary_code"
    }
}
