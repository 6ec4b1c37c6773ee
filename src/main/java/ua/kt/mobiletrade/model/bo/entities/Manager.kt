/*
 * Describes a manager row that Room keeps in the managers table, keyed by manager_id, with column
 * names taken from the companion constants. Unlike the other entities, it does not implement
 * IObject.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import ua.kt.mobiletrade.model.bo.primitive.Uid

@Entity(tableName = Manager.TABLE_NAME,
        primaryKeys = [Manager.ID])
/**
 * Only middleName and surname have defaults, so Kotlin callers must pass every other field.
 */
data class Manager(@ColumnInfo(name = ID) val id: Uid,
                   @ColumnInfo(name = NAME) val name: String,
                   @ColumnInfo(name = MIDDLE_NAME) val middleName: String = "",
                   @ColumnInfo(name = SURNAME) val surname: String = "",
                   @ColumnInfo(name = PHONE) val phone: String,
                   @ColumnInfo(name = SEX) val sex: String,
                   @ColumnInfo(name = DEFAULT_PRICE_ID) val defaultPriceId: Uid,
                   @ColumnInfo(name = COUNTRY_NAME) val countryName: String,
                   @ColumnInfo(name = COUNTRY_CODE) val countryCode: String){


    companion object {
        const val TABLE_NAME = "managers"

        /**
         * This value is both the column name and the primary key named in the Entity annotation,
         * so renaming it changes both.
         */
        const val ID = "manager_id"
        const val EMAIL = "email"
        const val NAME = "name"
        const val MIDDLE_NAME = "middle_name"
        const val SURNAME = "surname"
        const val PHONE = "phone"
        const val SEX = "sex"
        const val DEFAULT_PRICE_ID = "default_price_id"
        const val COUNTRY_NAME = "country_name"
        const val COUNTRY_CODE = "country_code"
    }
}
