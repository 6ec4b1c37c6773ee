/*
 * Groups an order with lists of agreements and legal entities, carried as one value.
 */
package ua.kt.mobiletrade.screens.orders.edit

import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.LegalEntity

data class EditOrder(val order: Order, val agreements: List<Agreement>, val legalEntities: List<LegalEntity>)
