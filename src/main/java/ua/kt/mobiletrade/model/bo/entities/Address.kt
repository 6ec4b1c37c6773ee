/*
 * Describes one postal address as a Room row in the addresses table, keyed by id alone, with the
 * id read from JSON through UidDeserializer. Through IObject it gives its Uid and a one-line label
 * for display.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

@Entity(tableName = Address.TABLE, primaryKeys = [Address.ID])
data class Address(
        @ColumnInfo(name = ID) @JsonAdapter(UidDeserializer::class) val id: Uid,
        @ColumnInfo(name = COUNTRY) val country: String,
        @ColumnInfo(name = AREA) val area: String,
        @ColumnInfo(name = SUBAREA) val subArea: String,
        @ColumnInfo(name = CITY) val city: String,
        @ColumnInfo(name = STREET) val street: String,
        @ColumnInfo(name = BUILDING) val building: String,
        @ColumnInfo(name = LATITUDE) val latitude: String = "",
        @ColumnInfo(name = LONGITUDE) val longitude: String = "",
        @ColumnInfo(name = COMMENT) val comment: String = "",
        @ColumnInfo(name = POSTCODE) val postCode: String = "") : IObject {

    override fun getUid(): Uid = id

    /**
     * Area, sub-area, coordinates and comment are left out of the label, and an empty post code
     * still prints its label, so the text ends in "post code ".
     */
    override fun getDisplayName(): String =
            "Country $country, city $city, street $street, building $building, post code $postCode"

    companion object {

        const val TABLE = "addresses"
        const val ID = "id"
        const val COUNTRY = "country"
        const val AREA = "area"
        const val SUBAREA = "subarea"
        const val CITY = "city"
        const val STREET = "street"
        const val BUILDING = "building"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val COMMENT = "comment"
        const val POSTCODE = "postcode"
    }
}
