/*
 * Lists the outcomes a recommended-order operation reports: checkout results by part, checkout
 * failure, and order-type problems.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen

enum class RecommendedOrderOperationStatus {
    CHECKOUT_EMPTY,
    CHECKOUT_SUCCESSFUL_ORDER,
    CHECKOUT_SUCCESSFUL_REMAINS,
    CHECKOUT_SUCCESSFUL_ORDER_AND_REMAINS,
    CHECKOUT_ERROR,
    ORDER_TYPE_IS_DEPRECATED,
    ORDER_TYPES_EMPTY
}
