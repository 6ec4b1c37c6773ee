/*
 * Describes one route record, with a partner, a supervisor, a weekday and begin and end times, as
 * a Room row in the routes table and as an object Gson builds from JSON. Column names are kept as
 * companion constants, so the table's keys, its indices and each @ColumnInfo annotation share the
 * same strings.
 */
package ua.kt.mobiletrade.model.bo.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index

import com.google.gson.annotations.JsonAdapter

import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.primitive.UidDeserializer

/**
 * Only id is the primary key, so two routes with the same id collide. The indices on day_of_week
 * and partner_id serve queries that filter by weekday or by partner.
 */
@Entity(
    tableName = Route.TABLE,
    primaryKeys = [Route.ID],
    indices = [Index(value = [Route.DAY_OF_WEEK]), Index(value = [Route.PARTNER_ID])]
)
/**
 * Gson matches JSON keys to the Kotlin property names such as partnerid, not to the snake_case
 * column names. The three Uid properties are read through UidDeserializer, and the times stay
 * plain strings.
 */
data class Route(
    @ColumnInfo(name = NAME_DAY_OF_WEEK)
    public val namedayofweek: String,
    @ColumnInfo(name = TIME_BEGIN)
    public val timebegin: String,
    @ColumnInfo(name = SUPER_VISOR_NAME)
    public val supervisorname: String,
    @ColumnInfo(name = ID)
    @JsonAdapter(UidDeserializer::class)
    public val id: Uid,
    @ColumnInfo(name = PARTNER_ID)
    @JsonAdapter(UidDeserializer::class)
    public val partnerid: Uid,
    @ColumnInfo(name = PARTNER_NAME)
    public val partnername: String,
    @ColumnInfo(name = SUPER_VISOR_ID)
    @JsonAdapter(UidDeserializer::class)
    public val supervisorid: Uid,
    @ColumnInfo(name = TIME_END)
    public val timeend: String,
    @ColumnInfo(name = DAY_OF_WEEK)
    public val dayofweek: Int
) {

    companion object {
        const val TABLE = "routes"

        /**
         * Название дня недели
         */
        const val NAME_DAY_OF_WEEK = "name_day_of_week"

        /**
         * Время начала
         */
        const val TIME_BEGIN = "time_begin"

        /**
         * Имя супервайзера
         */
        const val SUPER_VISOR_NAME = "super_visor_name"

        /**
         * Идентификатор
         */
        const val ID = "id"

        /**
         * Идентификатор партнера
         */
        const val PARTNER_ID = "partner_id"

        /**
         * Имя партнера
         */
        const val PARTNER_NAME = "partner_name"

        /**
         * Идентификатор супервайзера
         */
        const val SUPER_VISOR_ID = "super_visor_id"

        /**
         * Время окончания
         */
        const val TIME_END = "time_end"

        /**
         * День недели
         */
        const val DAY_OF_WEEK = "day_of_week"
    }
}
