/*
 * Holds a named agreement as a Room row in the agreements table. Through IObject its id is the Uid
 * and its name is the label.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

/**
 * The key is the pair of id and partner point id, so one agreement id may appear once for each
 * partner point. Both values are read from JSON through UidDeserializer.
 */
@Entity(tableName = Agreement.TABLE, primaryKeys = [Agreement.ID, Agreement.PARTNER_POINT_ID])
data class Agreement(
        @field:[
        ColumnInfo(name = ID)
        JsonAdapter(UidDeserializer::class)
        ] val id: Uid,
        @field:[
        ColumnInfo(name = PARTNER_POINT_ID)
        JsonAdapter(UidDeserializer::class)
        ] val partnerPointId: Uid,
        @ColumnInfo(name = NAME) val name: String) : IObject {
    override fun getUid(): Uid = id

    override fun getDisplayName(): String = name

    companion object {

        const val TABLE = "agreements"
        const val ID = "id"
        const val PARTNER_POINT_ID = "partner_point_id"
        const val NAME = "name"
    }
}
