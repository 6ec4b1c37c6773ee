/*
 * Room stores AmountMoney as the BigDecimal's string form and parses it back, so the value and its
 * scale survive a round trip.
 */
package ua.kt.mobiletrade.model.bo.primitive

import android.arch.persistence.room.TypeConverter

import java.math.BigDecimal

class AmountMoneyTypeConverter {
    @TypeConverter
    fun stringToMoneyAmount(data: String): AmountMoney {
        return AmountMoney(BigDecimal(data))
    }

    @TypeConverter
    fun amountMoneyToString(data: AmountMoney): String {
        return data.toString()
    }
}
