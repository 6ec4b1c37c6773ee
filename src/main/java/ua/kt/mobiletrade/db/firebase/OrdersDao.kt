/*
 * Converts orders between the app's Order model and Firebase Realtime Database nodes, and reads
 * and writes them under two roots: the shared order list and per-user edit drafts. Writes go
 * through toFirebaseStruct, which turns an Order into nested maps of strings, numbers and
 * sub-maps. Reads go through the DataSnapshot extensions getOrder, getOrderLine and getDelete,
 * which rebuild the model and fill in defaults for missing fields. The listing methods return
 * LiveData fed by persistent value listeners, while the suspend methods wrap one-shot reads in a
 * coroutine. Each result in the shown calls is a ContainerResponse holding either an error string
 * resource or the data, never both.
 */
package ua.kt.mobiletrade.db.firebase

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import kotlin.coroutines.experimental.suspendCoroutine

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.Order.OrderLine
import ua.kt.mobiletrade.model.bo.Order.OrderStatus
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.ContainerResponse

/**
 * Root node under which each order sits at its push key. The methods below spell this name as a
 * literal, so a rename must change both places.
 */
const val ORDERS_ROOT = "partnerPointOrders"

/**
 * Root for edit drafts, nested as editOrders/<authUid>/<orderKey>. Like the root above, it is also
 * written inline in the methods.
 */
const val EDIT_ORDER_PATH = "editOrders"

/**
 * Field names of an order node. They match the literal keys written by toFirebaseStruct and read
 * by getOrder.
 */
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
 * Stored text of each OrderStatus. getOrder maps any other text, or a missing status, to Wait.
 */
private const val STATUS_RESERVE = "Reserve"

private const val STATUS_ON_AGREEMENT = "OnAgreement"

private const val STATUS_DELIVERY = "Delivery"

private const val STATUS_SHIPMENT = "Shipment"

private const val STATUS_CLOSED = "Closed"

/**
 * Keys inside each order line, which is stored under orderProducts/<productId>.
 */
private const val ORDER_LINE_PRODUCT_ID = "productId"

private const val ORDER_LINE_PRODUCT_NAME = "productName"

private const val ORDER_LINE_COUNT = "count"

private const val ORDER_LINE_DISCOUNT = "discount"

private const val ORDER_LINE_PRICE = "price"

private const val ORDER_LINE_SUM = "sum"

private const val FACT_DELIVERY_DATE = "factDeliveryDate"

private const val DESIRED_DATE = "desiredDate"

/**
 * Nested map for the legal entity, holding its id, name and partnerPointId.
 */
private const val LEGAL_ENTITY_BRANCH = "legalEntity"

private const val LEGAL_ENTITY_ID = "id"

private const val LEGAL_ENTITY_NAME = "name"

private const val LEGAL_ENTITY_PARTNER_POINT_ID = "partnerPointId"

private const val PROPOSAL_DELIVERY_DATE = "proposalDeliveryDate"

private const val PROPOSAL_DELIVERY_TIME_START = "proposalDeliveryTimeStart"

private const val PROPOSAL_DELIVERY_TIME_END = "proposalDeliveryTimeEnd"

private const val DESIRED_TIME_START = "desiredTimeStart"

private const val DESIRED_TIME_END = "desiredTimeEnd"

private const val LAST_UPDATE_MANAGER_1CID = "lastUpdateManager1CId"

private const val LAST_UPDATE_TIMESTAMP = "lastUpdateTimestamp"

private const val MANAGER_ID = "managerId"

/**
 * Sub-node set by deleteOrder. getDelete maps its status text.
 */
private const val DELETE = "delete"

private const val DELETE_STATUS = "status"

private const val DELETE_TIME = "time"

private const val DELETE_STATUS_SUCCESSFUL = "Successful"

private const val DELETE_STATUS_CANCEL = "Cancel"

private const val AGREEMENT_ID = "agreementId"

private const val AGREEMENT_NAME = "agreementName"

private const val IS_SYNC = "isSync"

/**
 * Has no fields and keeps no state. Every method reaches the database through FirebaseDb.database.
 */
@Suppress("PropertyName", "unused")
class OrdersDao {

    private fun Order.toFirebaseStruct(): HashMap<String, Any?> {
        val element = HashMap<String, Any?>()
        element["id"] = id.toString()
        element["agreementName"] = agreementName
        element["agreementId"] = agreementId.toString()
        element["authUid"] = authUid
        element["factDeliveryDate"] = factDeliveryDate
        // Nullable dates and times are written only when present, and getOrder reads a missing key
        // back as null. LocalDate and LocalTime toString give ISO text that parse accepts. For
        // example, LocalTime 09:30 is stored as "09:30" and parses back to 09:30.
        date?.let {
            element["date"] = it.toString()
        }
        element["deliveryAddress"] = deliveryAddress
        desiredDate?.let {
            element["desiredDate"] = it.toString()
        }
        desiredTimeStart?.let {
            element["desiredTimeStart"] = it.toString()
        }
        desiredTimeEnd?.let {
            element["desiredTimeEnd"] = it.toString()
        }
        element["lastUpdateManager1CId"] = lastUpdateManager1CId
        element["lastUpdateTimestamp"] = lastUpdateTimestamp
        element["managerId"] = managerId.toString()
        element["number"] = number
        element["paidSum"] = paidSum.toDouble()
        element["partnerAddressName"] = partnerAddressName
        element["partnerName"] = partnerName
        element["partnerPointId"] = partnerPointId.toString()
        element["partnerPointName"] = partnerPointName
        element["partnerPointPhone"] = partnerPointPhone
        element["proposalDeliveryDate"] = proposalDeliveryDate
        element["proposalDeliveryTimeEnd"] = proposalDeliveryTimeEnd
        element["proposalDeliveryTimeStart"] = proposalDeliveryTimeStart
        element["shipmentDate"] = shipmentDate
        element["shipmentSum"] = shipmentSum.toDouble()
        element["status"] = status.toString()
        element["totalSum"] = totalSum.toDouble()

        // Lines are keyed by product id, so two lines with the same productId collapse into one
        // and the later line in orderProducts wins. When getOrder reads them back, the children
        // come in key order, so the original list order is not kept.
        val elementOrderLines = HashMap<String, Any?>()
        orderProducts.forEach {
            val key = it.productId.toString()
            val orderLine = HashMap<String, Any?>()
            orderLine["count"] = it.count
            orderLine["discount"] = it.discount
            orderLine["price"] = it.price.toDouble()
            orderLine["productId"] = it.productId.toString()
            orderLine["productName"] = it.productName
            orderLine["sum"] = it.sum.toDouble()
            elementOrderLines[key] = orderLine
        }
        element["orderProducts"] = elementOrderLines

        // LegalEntity is written inline here but read back by
        // LegalEntity.getLegalEntityFromDatasnapshot. Its keys must stay in step with that method.
        val elementLegalEntity = HashMap<String, Any?>()
        elementLegalEntity["id"] = legalEntity.id.toString()
        elementLegalEntity["partnerPointId"] = legalEntity.partnerPointId.toString()
        elementLegalEntity["name"] = legalEntity.name
        element["legalEntity"] = elementLegalEntity

        return element
    }

    /**
     * Rebuilds an Order from one order node. A missing field falls back to a default instead of
     * failing: empty strings, 0.0 money, 0 timestamps, false for isSync and Wait for status, while
     * dates and times stay null. Date or time text that does not parse makes LocalDate.parse or
     * LocalTime.parse throw, and the exception leaves the listener callback that called this.
     */
    fun DataSnapshot.getOrder(): Order {
        val dbTotalSum = child("totalSum").getValue(Double::class.java) ?: 0.0
        val dbPaidSum = child("paidSum").getValue(Double::class.java) ?: 0.0
        val dbShipmentSum = child("shipmentSum").getValue(Double::class.java) ?: 0.0
        val dbId = Uid.fromString(child("id").getValue(String::class.java) ?: "")
        val dbManagerId = Uid.fromString(child("managerId").getValue(String::class.java) ?: "")
        val dbAuthUid = child("authUid").getValue(String::class.java) ?: ""
        val dbNumber = child("number").getValue(String::class.java) ?: ""
        val dbTotalMoney = AmountMoney(dbTotalSum)
        val dbPaidMoney = AmountMoney(dbPaidSum)
        val dbShipmentMoney = AmountMoney(dbShipmentSum)
        // Matching is exact and case-sensitive. A null status (no status child) and any unknown
        // text both land on Wait.
        val dbStatus = when (child("status").getValue(String::class.java)) {
            "OnAgreement" -> OrderStatus.OnAgreement
            "Reserve" -> OrderStatus.Reserve
            "Shipment" -> OrderStatus.Shipment
            "Delivery" -> OrderStatus.Delivery
            "Closed" -> OrderStatus.Closed
            else -> OrderStatus.Wait
        }
        // delete stays null unless the node has a delete child, which deleteOrder creates.
        val dbDelete = if (child("delete").exists()) child("delete").getDelete() else null
        val dbPartnerPointId = Uid.fromString(child("partnerPointId").getValue(String::class.java) ?: "")
        val dbPartnerPointName = child("partnerPointName").getValue(String::class.java) ?: ""
        val dbPartnerAddressId = Uid.fromString(child("partnerAddressId").getValue(String::class.java) ?: "")
        val dbPartnerAddressName = child("partnerAddressName").getValue(String::class.java) ?: ""
        val dbPartnerName = child("partnerName").getValue(String::class.java) ?: ""
        val dbPartnerPointPhone = child("partnerPointPhone").getValue(String::class.java) ?: ""
        val dbDate = child("date").getValue(String::class.java)?.let { LocalDate.parse(it) }
        val dbDesiredDate = child("desiredDate").getValue(String::class.java)?.let { LocalDate.parse(it) }
        val dbDesiredTimeStart = child("desiredTimeStart").getValue(String::class.java)?.let { LocalTime.parse(it) }
        val dbDesiredTimeEnd = child("desiredTimeEnd").getValue(String::class.java)?.let { LocalTime.parse(it) }
        val dbShipmentDate = child("shipmentDate").getValue(String::class.java) ?: ""
        val dbProposalDeliveryDate = child("proposalDeliveryDate").getValue(String::class.java) ?: ""
        val dbProposalDeliveryTimeStart = child("proposalDeliveryTimeStart").getValue(String::class.java) ?: ""
        val dbProposalDeliveryTimeEnd = child("proposalDeliveryTimeEnd").getValue(String::class.java) ?: ""
        val dbFactDeliveryDate = child("factDeliveryDate").getValue(String::class.java) ?: ""
        val dbTimestamp = child("timestamp").getValue(Long::class.java) ?: 0L
        // child() returns a snapshot even for an absent key, and that snapshot has no children. A
        // node without lines therefore yields an empty list.
        val dbOrderProducts = child("orderProducts")
        val dbOrderLines = ArrayList<OrderLine>()
        dbOrderProducts?.children?.forEach { dbOrderLines.add(it.getOrderLine()) }
        val dbDeliveryAddress = child("deliveryAddress").getValue(String::class.java) ?: ""
        val legalEntity = LegalEntity.getLegalEntityFromDatasnapshot(child("legalEntity"))
        val dbAgreementId = Uid.fromString(child("agreementId").getValue(String::class.java) ?: "")
        val dbAgreementName = child("agreementName").getValue(String::class.java) ?: ""
        val dbLastUpdateManager1CId = child("lastUpdateManager1CId").getValue(String::class.java) ?: ""
        val dbLastUpdateTimestamp = child("lastUpdateTimestamp").getValue(Long::class.java) ?: 0L
        val dbSync = child("isSync").getValue(Boolean::class.java) ?: false
        // The node's own database key. updateOrder and the edit-order paths later use it as
        // orderKey.
        val dbOrderKey = key

        return Order(
            id = dbId,
            managerId = dbManagerId,
            authUid = dbAuthUid,
            number = dbNumber,
            totalSum = dbTotalMoney,
            paidSum = dbPaidMoney,
            shipmentSum = dbShipmentMoney,
            status = dbStatus,
            delete = dbDelete,
            partnerPointId = dbPartnerPointId,
            partnerPointName = dbPartnerPointName,
            partnerAddressId = dbPartnerAddressId,
            partnerAddressName = dbPartnerAddressName,
            partnerName = dbPartnerName,
            partnerPointPhone = dbPartnerPointPhone,
            date = dbDate,
            desiredDate = dbDesiredDate,
            desiredTimeStart = dbDesiredTimeStart,
            desiredTimeEnd = dbDesiredTimeEnd,
            shipmentDate = dbShipmentDate,
            proposalDeliveryDate = dbProposalDeliveryDate,
            proposalDeliveryTimeStart = dbProposalDeliveryTimeStart,
            proposalDeliveryTimeEnd = dbProposalDeliveryTimeEnd,
            factDeliveryDate = dbFactDeliveryDate,
            timestamp = dbTimestamp,
            orderProducts = dbOrderLines,
            deliveryAddress = dbDeliveryAddress,
            legalEntity = legalEntity,
            agreementId = dbAgreementId,
            lastUpdateManager1CId = dbLastUpdateManager1CId,
            lastUpdateTimestamp = dbLastUpdateTimestamp,
            agreementName = dbAgreementName,
            isSync = dbSync,
            orderKey = dbOrderKey
        )
    }

    /**
     * Reads the delete sub-node. The "Wait" written by deleteOrder, like any unknown text, maps to
     * Wait through the else branch. A missing time becomes 0.
     */
    fun DataSnapshot.getDelete(): Order.Delete {
        val deleteStatus = when (child("status").getValue(String::class.java)) {
            "Successful" -> Order.Delete.DeleteStatus.Successful
            "Cancel" -> Order.Delete.DeleteStatus.Cancel
            else -> Order.Delete.DeleteStatus.Wait
        }
        val time = child("time").getValue(Long::class.java) ?: 0L
        return Order.Delete(deleteStatus, time)
    }

    /**
     * Reads one order line. Price and sum come back as Double and are wrapped in AmountMoney, and
     * missing fields default to 0, 0.0 or an empty string. The constructor takes positional
     * arguments in the order id, name, discount, count, price, sum.
     */
    fun DataSnapshot.getOrderLine(): OrderLine {
        val dbPrice = child("price").getValue(Double::class.java) ?: 0.0
        val dbSum = child("sum").getValue(Double::class.java) ?: 0.0
        val dbProductId = Uid.fromString(child("productId").getValue(String::class.java) ?: "")
        val dbProductName = child("productName").getValue(String::class.java) ?: ""
        val dbDiscount = child("discount").getValue(String::class.java) ?: ""
        val dbCount = child("count").getValue(Int::class.java) ?: 0

        val dbPriceMoney = AmountMoney(dbPrice)
        val dbSumMoney = AmountMoney(dbSum)

        return OrderLine(dbProductId, dbProductName, dbDiscount, dbCount, dbPriceMoney, dbSumMoney)
    }

    /**
     * Adds a new order under a fresh push key. The key is used only for the path, and the written
     * map holds no orderKey field, so getOrder later takes the key from the node itself. No
     * completion listener is attached, so the caller gets no success or failure signal.
     */
    fun createOrder(order: Order) {
        val ref = FirebaseDb.database.reference.child("partnerPointOrders")
        val refId = ref.push().key

        val orderWithId = order.toFirebaseStruct()

        FirebaseDb.database.reference
            .child("partnerPointOrders")
            .child(refId)
            .setValue(orderWithId)
    }

    /**
     * Replaces the whole node at order.orderKey with setValue. Any child that toFirebaseStruct
     * does not produce, such as delete, timestamp, partnerAddressId or isSync, is therefore not
     * kept.
     */
    fun updateOrder(order: Order) {
        val orderWithId = order.toFirebaseStruct()
        FirebaseDb.database.reference
            .child("partnerPointOrders")
            .child(order.orderKey)
            .setValue(orderWithId)
    }

    /**
     * Marks the order for deletion instead of removing it, by writing status "Wait" and the
     * device's current time in milliseconds. These are two separate writes, so a reader may
     * briefly see the status without the time.
     */
    fun deleteOrder(orderKey: String) {
        FirebaseDb.database.getReference("partnerPointOrders/$orderKey/delete/status")
            .setValue("Wait")
        FirebaseDb.database.getReference("partnerPointOrders/$orderKey/delete/time")
            .setValue(System.currentTimeMillis())
    }

    /**
     * One-shot read of a single order that suspends until Firebase answers. The single-value
     * listener fires once, so the continuation is resumed exactly once. It resumes with an error
     * resource on cancellation, with the order when the node has children, or with the "empty"
     * error when the key does not exist.
     */
    suspend fun getOrderAsync(orderKey: String) : ContainerResponse<Order> = suspendCoroutine { cont ->
        val path = "partnerPointOrders/$orderKey"
        FirebaseDb.database.getReference(path)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError?) {
                    cont.resume(ContainerResponse(R.string.fragment_edit_order_failed_load_order, null))
                }
                override fun onDataChange(snapshot: DataSnapshot?) {
                    // A missing path still gives a non-null snapshot with zero children.
                    // childrenCount is what separates an absent order from a present one.
                    if (snapshot != null && snapshot.children != null && snapshot.childrenCount > 0) {
                        val order = snapshot.getOrder()
                        cont.resume(ContainerResponse(null, order))
                    } else {
                        cont.resume(ContainerResponse(R.string.fragment_edit_order_failed_load_order_empty, null))
                    }
                }
            })
    }

    /**
     * Live version of getOrderAsync. The listener stays attached, so each change to the order
     * posts a new value, and a later removal of the node posts the empty error. Setting value
     * directly relies on Firebase calling back on the main thread.
     */
    fun getOrder(orderKey: String): LiveData<ContainerResponse<Order>> {
        val path = "partnerPointOrders/$orderKey"
        val container = MutableLiveData<ContainerResponse<Order>>()
        val ref = FirebaseDb.database.getReference(path)
        ref.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError?) {
                container.value = ContainerResponse(R.string.fragment_orders_list_error_load_orders, null)
            }
            override fun onDataChange(snapshot: DataSnapshot?) {
                if (snapshot != null && snapshot.children != null && snapshot.childrenCount > 0) {
                    val order = snapshot.getOrder()
                    container.value = ContainerResponse(null, order)
                } else {
                    container.value = ContainerResponse(R.string.fragment_orders_list_error_empty_orders, null)
                }
            }
        })
        return container
    }

    /**
     * Returns the orders whose authUid equals authId, filtered on the server by orderByChild and
     * equalTo. Each change to any matching order re-reads the whole result and posts a complete
     * new list. No matches gives the empty error rather than an empty list.
     */
    fun getManagerOrdersList(authId: String): MutableLiveData<ContainerResponse<List<Order>>> {
        val container = MutableLiveData<ContainerResponse<List<Order>>>()
        val ref = FirebaseDb.database.getReference("partnerPointOrders")
            .orderByChild("authUid").equalTo(authId)

        ref.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError?) {
                container.value =
                    ContainerResponse(R.string.fragment_orders_list_error_load_orders, null)
            }

            override fun onDataChange(snapshot: DataSnapshot?) {
                if (snapshot != null && snapshot.children != null && snapshot.childrenCount > 0) {
                    val array = ArrayList<Order>()
                    // Children arrive in query order: sorted by authUid, then by key. Since every
                    // match has the same authUid, the list ends up in key order.
                    snapshot.children.forEach {
                        val order = it.getOrder()
                        array.add(order)
                    }
                    container.value = ContainerResponse(null, array)
                } else {
                    container.value =
                        ContainerResponse(R.string.fragment_orders_list_error_empty_orders, null)
                }
            }
        })

        return container
    }

    /**
     * Like getManagerOrdersList, but also keeps only the orders of one partner point. A query can
     * order by only one child, so the server filters on authUid and this code filters on
     * partnerPointId.
     */
    fun getManagerOrdersListForClient(uid: String, partnerPointId: Uid): LiveData<ContainerResponse<List<Order>>> {
        val container = MutableLiveData<ContainerResponse<List<Order>>>()
        val ref = FirebaseDb.database.getReference("partnerPointOrders")
            .orderByChild("authUid").equalTo(uid)

        ref.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError?) {
                container.value =
                    ContainerResponse(R.string.fragment_orders_list_error_load_orders, null)
            }

            override fun onDataChange(snapshot: DataSnapshot?) {
                if (snapshot != null && snapshot.children != null && snapshot.childrenCount > 0) {
                    val array = ArrayList<Order>()
                    snapshot.children.forEach {
                        // Skips children that are empty or lack a partnerPointId. The comparison
                        // uses the Uid's string form, which is how toFirebaseStruct stores it.
                        if (it.exists() && it.childrenCount > 0 && it.child("partnerPointId").value != null &&
                            partnerPointId.toString() == it.child("partnerPointId").getValue(String::class.java).orEmpty()) {
                            val order = it.getOrder()
                            array.add(order)
                        }
                    }
                    // Orders may match the uid while none matches the point. That case reports the
                    // same empty error as having no orders at all.
                    if (array.size > 0) {
                        container.value = ContainerResponse(null, array)
                    } else {
                        container.value = ContainerResponse(R.string.fragment_orders_list_error_empty_orders, null)
                    }
                } else {
                    container.value =
                        ContainerResponse(R.string.fragment_orders_list_error_empty_orders, null)
                }
            }
        })

        return container
    }

    /**
     * Returns all orders of one partner point, matched on the stored string form of the Uid. The
     * live-update and empty-result rules are the same as in getManagerOrdersList.
     */
    fun getOrdersListForClient(partnerPointId: Uid): LiveData<ContainerResponse<List<Order>>> {
        val container = MutableLiveData<ContainerResponse<List<Order>>>()
        val ref = FirebaseDb.database.getReference("partnerPointOrders")
            .orderByChild("partnerPointId").equalTo(partnerPointId.toString())

        ref.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError?) {
                container.value =
                    ContainerResponse(R.string.fragment_orders_list_error_load_orders, null)
            }

            override fun onDataChange(snapshot: DataSnapshot?) {
                if (snapshot != null && snapshot.children != null && snapshot.childrenCount > 0) {
                    val array = ArrayList<Order>()
                    snapshot.children.forEach {
                        val order = it.getOrder()
                        array.add(order)
                    }
                    container.value = ContainerResponse(null, array)
                } else {
                    container.value =
                        ContainerResponse(R.string.fragment_orders_list_error_empty_orders, null)
                }
            }
        })

        return container
    }

    // EditOrders path = editOrders

    fun putEditOrder(order: Order) {
        // Stores a full draft copy of the order under its author's uid. The path uses
        // order.authUid, so the uid passed to the other edit-order methods must equal it to reach
        // this node. setValue replaces any earlier draft as a whole.
        val path = "editOrders/${order.authUid}/${order.orderKey}"
        val orderStruct = order.toFirebaseStruct()
        val ref = FirebaseDb.database
            .getReference(path)
        ref.setValue(orderStruct)
    }

    fun deleteEditOrder(orderKey: String, authId: String) {
        val path = "editOrders/$authId/$orderKey"
        // Removal goes through FirebaseReferenceHelper, using the same path layout that
        // putEditOrder writes.
        FirebaseReferenceHelper().removeValue(path)
    }

    fun addProductToEditOrder(editOrderKey: String, managerUid: String, product: Order.OrderLine) {
        // Writes one line into a draft at the same productId key that toFirebaseStruct uses, so it
        // replaces any existing line for that product. Here Firebase serializes the OrderLine
        // object itself rather than an explicit map.
        val path = "editOrders/$managerUid/$editOrderKey/orderProducts/${product.productId}"
        FirebaseDb.database.getReference(path).setValue(product)
    }

    /**
     * One-shot check for whether a draft exists, true only when the node has children. A cancelled
     * read also resumes with false, so callers cannot tell a failed read from a missing draft.
     */
    suspend fun isExistEditOrder(orderKey: String, managerUid: String): Boolean = suspendCoroutine { cont ->
        val path = "editOrders/$managerUid/$orderKey"
        FirebaseDb.database.getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError?) {
                cont.resume(false)
            }

            override fun onDataChange(snapshot: DataSnapshot?) {
                if (snapshot != null && snapshot.children != null && snapshot.childrenCount > 0)
                    cont.resume(true)
                else
                    cont.resume(false)
            }
        })
    }

    /**
     * Live view of one draft, parsed with getOrder like a regular order. It posts again on each
     * change, including the empty error once deleteEditOrder removes the node.
     */
    fun getEditOrder(orderKey: String, managerUid: String) : MutableLiveData<ContainerResponse<Order>>  {
        val container = MutableLiveData<ContainerResponse<Order>>()
        val path = "editOrders/$managerUid/$orderKey"
        val ref = FirebaseDb.database.getReference(path)
        ref.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError?) {
                container.value = ContainerResponse(R.string.fragment_edit_order_failed_load_edit_order, null)
            }

            override fun onDataChange(snapshot: DataSnapshot?) {
                if (snapshot != null && snapshot.children != null && snapshot.childrenCount > 0) {
                    val order = snapshot.getOrder()
                    container.value = ContainerResponse(null, order)
                } else {
                    container.value = ContainerResponse(R.string.fragment_edit_order_failed_load_edit_order_empty, null)
                }
            }
        })
        return container
    }
}
