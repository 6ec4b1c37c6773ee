/*
 * Identifies an order type by its Uid and a name.
 */
package ua.kt.mobiletrade.model.bo

import ua.kt.mobiletrade.model.bo.primitive.Uid

interface IRecOrderType {
    val typeId: Uid
    val typeName: String
}
