package ua.kt.mobiletrade.model.bo.primitive

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class PriceDeserializer : JsonDeserializer<Long> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Long {
        // An empty string gives 0. Otherwise "12.34" gives 1234.
        if (json.asString.isNotEmpty()) {
            val price = json.asString
            // Price in hundredths, rounded so double error doesn't drop a unit
            return Math.round(price.toDouble() * 100.0)
        }
        return 0L
    }
}
