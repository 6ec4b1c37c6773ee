/*
 * Top-level holder that carries every ArrayRecommendedOrder in the ArrayRecommendedOrders list.
 */
package ua.kt.mobiletrade.model.bo.remote.recorders

data class RecOrdersResponse(
    val ArrayRecommendedOrders: List<ArrayRecommendedOrder>
)
