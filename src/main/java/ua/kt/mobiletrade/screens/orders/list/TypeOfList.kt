package ua.kt.mobiletrade.screens.orders.list

import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * A null managerUID means a partner-point list, which then requires partnerPointId.
 */
data class TypeOfList(val managerUID: String?, val partnerPointId: Uid?)
