/*
 * Wraps the list of Route entities carried in the ArrayRoutes property.
 */
package ua.kt.mobiletrade.model.bo.remote.routes

import ua.kt.mobiletrade.model.bo.entities.Route

data class RoutesResponse(
    val ArrayRoutes: List<Route>
)
