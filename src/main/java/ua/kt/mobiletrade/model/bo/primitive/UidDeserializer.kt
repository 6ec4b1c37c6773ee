/*
 * Gson reads a Uid from the JSON value's string form. An empty string gives Uid.empty, so
 * fromString's own empty check is never reached from here.
 */
package ua.kt.mobiletrade.model.bo.primitive

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class UidDeserializer : JsonDeserializer<Uid> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Uid {
        return if (json.asString.isNotEmpty()) {
            Uid.fromString(json.asString)
        } else {
            Uid.empty
        }
    }

}
