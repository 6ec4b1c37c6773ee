/*
 * Gson reads an AmountMoney from the JSON value's string form, which keeps its digits and scale.
 * An empty string gives zero, and a non-numeric one throws NumberFormatException.
 */
package ua.kt.mobiletrade.model.bo.primitive

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AmountMoneyDeserializer : JsonDeserializer<AmountMoney> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AmountMoney {
        return if (json.asString.isNotEmpty()) {
            AmountMoney(json.asString)
        } else {
            AmountMoney(0)
        }
    }

}
