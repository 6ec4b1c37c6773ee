/*
 * Declares the route screen's data source: a day's clients, and partner points with addresses,
 * found through the routes for a weekday.
 */
package ua.kt.mobiletrade.screens.route

import ua.kt.mobiletrade.model.bo.Client
import ua.kt.mobiletrade.model.bo.PartnerPointWithAddress
import ua.kt.mobiletrade.model.bo.entities.Route
import ua.kt.mobiletrade.model.bo.primitive.Uid

interface IManagerRouteRepository {
    suspend fun getPartnerPointsTA(day: Long): List<Client>
    suspend fun getDaysPartnersERP(partnerIds: List<Uid>): List<PartnerPointWithAddress>
    suspend fun getPartnerPointsRoute(dayOfWeek: Int): List<Route>
}
