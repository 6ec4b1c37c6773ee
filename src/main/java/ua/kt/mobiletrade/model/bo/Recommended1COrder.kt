/*
 * Holds an order record with type, partner point, dates, processing status, payment type and sum;
 * every field except orderNumber has a default, so orderNumber must be supplied.
 */
package ua.kt.mobiletrade.model.bo

import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.CASH_VALUE

data class Recommended1COrder(val id:                 Uid = Uid.empty,
                              val typeId:             Uid = Uid.empty,
                              var typeName:           String     = "",
                              val orderNumber:        String,
                              var partnerPointId:     Uid        = Uid.empty,
                              val desiredDate:        String     = "",
                              val creationDate:       String     = "",
                              val processingStatus:   String     = "",
                              var paymentType:        Int        = CASH_VALUE,
                              var sum:                AmountMoney = AmountMoney (0)) {
    /**
     * These are plain companion vals, not const, so Java code reaches them through Companion
     * getters.
     */
    companion object {
        val STATUS_ACCEPTED = "accepted"
        val STATUS_REJECTED = "rejected"
        val STATUS_WAITING  = "waiting"
    }
}
