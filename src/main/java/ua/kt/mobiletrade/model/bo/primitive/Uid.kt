/*
 * Wraps a UUID. The default constructor, empty and fromString("") each give the zero UUID; any
 * other string goes to UUID.fromString, which throws on malformed text.
 */
package ua.kt.mobiletrade.model.bo.primitive

import java.util.UUID

data class Uid(var value: UUID = UUID(0L, 0L)) {
    override fun toString(): String {
        return value.toString()
    }

    companion object {
        val empty: Uid
            get() = Uid(UUID(0, 0))

        fun fromString(string: String): Uid {
            return if (string != "") {
                Uid(UUID.fromString(string))
            } else {
                Uid(UUID(0, 0))
            }

        }
    }
}
