/*
 * Maps a price type, with the name and code of its currency, to one row of price_types, keyed by a
 * Uid that Gson reads through UidDeserializer.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

@Entity(
        tableName = PriceType.TABLE,
        primaryKeys = [PriceType.ID])
data class PriceType(
        @JsonAdapter(UidDeserializer::class)
        @ColumnInfo(name = PriceType.ID)
        val id: Uid,

        @ColumnInfo(name = PriceType.NAME)
        val name: String,

        @ColumnInfo(name = PriceType.CURRENCY_NAME)
        val currencyName: String,

        @ColumnInfo(name = PriceType.CURRENCY_CODE)
        val currencyCode: String) {

    /**
     * These are const values so that the Room annotations above can take them; each one names a
     * column of price_types.
     */
    companion object {
        const val TABLE = "price_types"
        const val ID = "id"
        const val NAME = "name"
        const val CURRENCY_NAME = "currency_name"
        const val CURRENCY_CODE = "currency_code"
    }
}
