/*
 * Describes a partner point row that Room keeps in partner_points, keyed by id, with column names
 * taken from the companion constants. It implements IObject by returning id as the Uid and name as
 * the display name.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import com.google.gson.annotations.JsonAdapter
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

@Entity(tableName = PartnerPoint.TABLE,
        primaryKeys = [PartnerPoint.ID])
/**
 * Only id and addressId carry UidDeserializer for Gson; regionId and defaultSalesmanID have no
 * adapter here.
 */
data class PartnerPoint(@JsonAdapter(UidDeserializer::class)
                        @ColumnInfo(name = ID)
                        val id: Uid,

                        @ColumnInfo(name = NAME)
                        val name: String,

                        @JsonAdapter(UidDeserializer::class)
                        @ColumnInfo(name = ADDRESS_ID)
                        val addressId: Uid,

                        @ColumnInfo(name = REGION_ID)
                        val regionId: Uid,

                        @ColumnInfo(name = PHONE)
                        val phone: String,

                        @ColumnInfo(name = CODE)
                        val code: String,

                        @ColumnInfo(name = DEFAULT_SALESMAN_ID)
                        val defaultSalesmanID: Uid,

                        @ColumnInfo(name = REGION_NAME)
                        val regionName: String) : IObject {
    /**
     * The Entity annotation refers to TABLE and ID, so changing these values renames the table and
     * the key column.
     */
    companion object {
        const val TABLE = "partner_points"

        const val ID = "id"
        const val NAME = "name"
        const val ADDRESS_ID = "address_id"
        const val PHONE = "phone"
        const val CODE = "code"
        const val DEFAULT_SALESMAN_ID = "default_salesman_id"
        const val REGION_ID = "region_id"
        const val REGION_NAME = "region_name"
    }

    override fun getUid(): Uid = id

    override fun getDisplayName(): String = name
}
