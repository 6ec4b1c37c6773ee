package ua.kt.mobiletrade.db.firebase

/**
 * Public, unlike the private keys below, so code outside this file can use it.
 */
const val ORDERS_ROOT = "partnerPointOrders"

const val EDIT_ORDER_PATH = "editOrders"

private const val ID = "id"

private const val AUTH_UID = "authUid"

private const val PARTNER_POINT_ID = "partnerPointId"

private const val PARTNER_POINT_NAME = "partnerPointName"

private const val PARTNER_POINT_PHONE = "partnerPointPhone"

private const val PARTNER_ADDRESS_ID = "partnerAddressId"

private const val PARTNER_ADDRESS_NAME = "partnerAddressName"

private const val DELIVERY_ADDRESS = "deliveryAddress"

private const val PARTNER_NAME = "partnerName"

private const val STATUS = "status"

private const val TOTAL_SUM = "totalSum"

private const val PAID_SUM = "paidSum"

private const val TIMESTAMP = "timestamp"

private const val NUMBER = "number"

private const val SHIPMENT_SUM = "shipmentSum"

private const val SHIPMENT_DATE = "shipmentDate"

private const val ORDER_PRODUCT_BRANCH = "orderProducts"

private const val DATE = "date"

/**
 * These statuses are capitalised values, unlike the camelCase key names above.
 */
private const val STATUS_RESERVE = "Reserve"

private const val STATUS_ON_AGREEMENT = "OnAgreement"

private const val STATUS_DELIVERY = "Delivery"

private const val STATUS_SHIPMENT = "Shipment"

private const val STATUS_CLOSED = "Closed"

private const val ORDER_LINE_PRODUCT_ID = "productId"

private const val ORDER_LINE_PRODUCT_NAME = "productName"

private const val ORDER_LINE_COUNT = "count"

private const val ORDER_LINE_DISCOUNT = "discount"

private const val ORDER_LINE_PRICE = "price"

private const val ORDER_LINE_SUM = "sum"

private const val FACT_DELIVERY_DATE = "factDeliveryDate"

private const val DESIRED_DATE = "desiredDate"

private const val LEGAL_ENTITY_BRANCH = "legalEntity"

/**
 * Same string as ID, kept as its own constant so the legalEntity key can change without touching
 * the top-level one.
 */
private const val LEGAL_ENTITY_ID = "id"

private const val LEGAL_ENTITY_NAME = "name"

/**
 * Same string as PARTNER_POINT_ID, kept apart for the same reason.
 */
private const val LEGAL_ENTITY_PARTNER_POINT_ID = "partnerPointId"

private const val PROPOSAL_DELIVERY_DATE = "proposalDeliveryDate"

private const val PROPOSAL_DELIVERY_TIME_START = "proposalDeliveryTimeStart"

private const val PROPOSAL_DELIVERY_TIME_END = "proposalDeliveryTimeEnd"

private const val DESIRED_TIME_START = "desiredTimeStart"

private const val DESIRED_TIME_END = "desiredTimeEnd"

private const val LAST_UPDATE_MANAGER_1CID = "lastUpdateManager1CId"

private const val LAST_UPDATE_TIMESTAMP = "lastUpdateTimestamp"

private const val MANAGER_ID = "managerId"

private const val DELETE = "delete"

/**
 * Same string as STATUS, kept apart for the same reason.
 */
private const val DELETE_STATUS = "status"

private const val DELETE_TIME = "time"

private const val DELETE_STATUS_SUCCESSFUL = "Successful"

private const val DELETE_STATUS_CANCEL = "Cancel"

private const val AGREEMENT_ID = "agreementId"

private const val AGREEMENT_NAME = "agreementName"

private const val IS_SYNC = "isSync"
