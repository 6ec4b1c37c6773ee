/*
 * Describes a legal entity row that Room stores in legal_entities, that Gson fills using
 * UidDeserializer for both ids, and that the companion factory builds from a Firebase snapshot. It
 * exposes id and name through IObject.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import com.google.firebase.database.DataSnapshot
import com.google.gson.annotations.JsonAdapter
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

/**
 * The primary key is the pair of id and partner_point_id, so one id may appear once for each
 * partner point it belongs to.
 */
@Entity(tableName = "legal_entities", primaryKeys = ["id", "partner_point_id"])
data class LegalEntity(@JsonAdapter(UidDeserializer::class)
                       @ColumnInfo(name = ID)
                       val id: Uid,
                       @JsonAdapter(UidDeserializer::class)
                       @ColumnInfo(name = PARTNER_POINT_ID)
                       val partnerPointId: Uid,
                       @ColumnInfo(name = NAME)
                       val name: String): IObject{
    companion object {
        const val TABLE = "legal_entities"

        const val ID = "id"
        const val PARTNER_POINT_ID = "partner_point_id"
        const val NAME = "name"

        /**
         * Reads the camelCase child partnerPointId, not the column name partner_point_id. Any
         * missing or null child becomes an empty string before it is converted.
         */
        fun getLegalEntityFromDatasnapshot(dataSnapshot: DataSnapshot) =
                LegalEntity(id = Uid.fromString(dataSnapshot.child("id").getValue<String>(String::class.java)?:""),
                        partnerPointId = Uid.fromString(dataSnapshot.child("partnerPointId").getValue<String>(String::class.java)?:""),
                        name = dataSnapshot.child("name").getValue<String>(String::class.java)?:"")
    }

    override fun getUid(): Uid  = id

    override fun getDisplayName(): String  = name

}
