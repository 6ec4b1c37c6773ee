@file:JvmName("RecommendedOrdersDaoKt")

package ua.kt.mobiletrade.db.firebase

/**
 * Public, unlike the other keys, because SyncDBHelper uses it as a root node name to keep it
 * synced per manager.
 */
const val CACHED_RECOMMENDED_ORDERS = "cachedRecommendedOrders"
private const val INVENTORIES_RECOMMENDED_ORDERS = "inventoriesRecommendedOrders"
private const val PARTNER_POINT_RECOMMENDED_ORDERS = "partnerPointRecommendedOrders"

/**
 * Child keys of each product entry. Realtime Database keys are case-sensitive, so these strings
 * must match the stored data exactly.
 */
private const val PRODUCT_CATEGORY_NAME = "categoryName"
private const val PRODUCT_RECOMMENDED_COUNT = "recommendedCount"
private const val PRODUCT_RECOMMENDED_PRICE = "productRecommendedPrice"
private const val PRODUCT_NAME = "productName"
private const val PRODUCT_SUMMARY_CODE = "summaryCode"
private const val PRODUCT_REMAIN_COUNT = "remainsCount"
private const val PRODUCT_ORDER_COUNT = "orderCount"
private const val PRODUCT_ORDERS_POSITION = "ordersPosition"
private const val PRODUCT_RECOMMENDED_PRICE_NAME = "productRecommendedPriceName"
private const val PRODUCT_RECOMMENDED_CURRENCY = "productRecommendedCurrency"

private const val ORDER_PAYMENT_TYPE = "paymentType"
private const val ORDER_NAME = "orderTypeName"
private const val ORDER_TYPE_ID = "orderTypeId"
/**
 * Same string as PARTNER_POINT_RECOMMENDED_DESIRED_DATE, and ORDER_PAYMENT_TYPE equals
 * PARTNER_POINT_RECOMMENDED_PAYMENT_TYPE, so both kinds of order share these keys.
 */
private const val ORDER_DESIRED = "desiredDate"
private const val ORDER_DESIRED_TIMESTAMP = "timestamp"
private const val ORDER_PRODUCTS = "products"
private const val MANAGER_FIREBASE_UID = "managerFirebaseUID"
private const val PARTNER_POINT_RECOMMENDED_ID = "id"
private const val PARTNER_POINT_RECOMMENDED_USER_1C_ID = "user1cId"
private const val PARTNER_POINT_RECOMMENDED_ORDER_NUMBER = "number"
private const val PARTNER_POINT_RECOMMENDED_CREATION_DATE = "creationDate"
private const val PARTNER_POINT_RECOMMENDED_DESIRED_DATE = "desiredDate"
private const val PARTNER_POINT_RECOMMENDED_PROCESSING_STATUS = "status"
private const val PARTNER_POINT_RECOMMENDED_SUM = "sum"
private const val PARTNER_POINT_RECOMMENDED_PAYMENT_TYPE = "paymentType"
private const val PARTNER_POINT_RECOMMENDED_ORDER_TYPE_ID = "typeId"
private const val PARTNER_POINT_RECOMMENDED_PRODUCTS = "orderProducts"
private const val PARTNER_POINT_RECOMMENDED_PRODUCT_COUNT = "count"
private const val PARTNER_POINT_RECOMMENDED_PRODUCT_PRICE = "price"
/**
 * Lowercase "summarycode" is a different key from "summaryCode" at PRODUCT_SUMMARY_CODE.
 */
private const val PARTNER_POINT_RECOMMENDED_PRODUCT_SUMMARY_CODE = "summarycode"
private const val PARTNER_POINT_RECOMMENDED_PARTNER_ID = "partnerPointId"
