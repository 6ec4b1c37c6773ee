package ua.kt.mobiletrade.screens.orders.list

import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * A null managetUID means a partner-point list, which then requires partnerPointId.
 */
data class TypeOfList(val managetUID: String?, val partnerPointId: Uid?)
