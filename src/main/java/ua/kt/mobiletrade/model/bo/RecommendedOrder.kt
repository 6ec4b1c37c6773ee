/*
 * Holds a recommended order's type together with its editable date, payment type and products, and
 * exposes them through IRecOrder. Each interface property reads and writes one constructor field,
 * and Room skips the fields marked @Ignore.
 */
package ua.kt.mobiletrade.model.bo

import android.arch.persistence.room.Ignore
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.CASH_VALUE
import ua.kt.mobiletrade.tools.DateUtil

data class RecommendedOrder(
        var orderTypeId: Uid = Uid.empty,
        var orderTypeName: String = "",

        @Ignore var orderDesiredDate: String = DateUtil().getDayMonthYearFromLong(DateUtil().getTomorrow()),
        @Ignore var orderDesiredTimestamp: Long = DateUtil().getTomorrow(),
        @Ignore var orderPaymentType: Int = CASH_VALUE,
        @Ignore var orderProducts: List<IRecProduct> = arrayListOf()
) : IRecOrder {
    /**
     * Setting the date string does not touch desiredTimestamp, so callers must set both to keep
     * them consistent.
     */
    override var desiredDate: String
        get() = orderDesiredDate
        set(date) {
            orderDesiredDate = date
        }
    override var paymentType: Int
        get() = orderPaymentType
        set(type) {
            orderPaymentType = type
        }

    override var desiredTimestamp: Long
        get() = orderDesiredTimestamp
        set(timestamp) {
            orderDesiredTimestamp = timestamp
        }
    override var products: List<IRecProduct>
        get() = orderProducts
        set(products) {
            orderProducts = products
        }

    /**
     * This is read-only through the interface, yet orderTypeId itself stays a public var.
     */
    override val typeId: Uid
        get() = orderTypeId
    override val typeName: String
        get() = orderTypeName
}
