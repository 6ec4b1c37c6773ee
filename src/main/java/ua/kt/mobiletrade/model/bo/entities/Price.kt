/*
 * Stores one product's price under one price type as a row of prices, with both ids read from JSON
 * through UidDeserializer.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

/**
 * The product and price type pair is the key, so a product has at most one price per type; each
 * column also gets its own index for lookups by either id alone.
 */
@Entity(
        tableName = Price.TABLE,
        primaryKeys = [Price.PRODUCT_ID, Price.PRICE_TYPE_ID],
        indices = [
            Index(value = [Price.PRODUCT_ID]),
            Index(value = [Price.PRICE_TYPE_ID])])
data class Price(
        @ColumnInfo(name = Price.PRICE)
        val price: AmountMoney,

        @JsonAdapter(UidDeserializer::class)
        @ColumnInfo(name = Price.PRODUCT_ID)
        val productId: Uid,

        @JsonAdapter(UidDeserializer::class)
        @ColumnInfo(name = Price.PRICE_TYPE_ID)
        val priceTypeId: Uid) {

    companion object {
        const val TABLE = "prices"
        const val PRICE = "price"
        const val PRODUCT_ID = "product_id"
        const val PRICE_TYPE_ID = "price_type_id"
    }
}
