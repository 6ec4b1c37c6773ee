/*
 * Reads and writes recommended orders in a Firebase Realtime Database. A draft order for one
 * manager and one partner lives at cachedRecommendedOrders/<manager>/<partner>.
 * writeCacheRecommendedOrder writes it whole, the update methods change single fields, and it is
 * read back as LiveData or once through a suspend call; both read paths parse it with
 * fromCachedSnapshot. Submitted orders are pushed under partnerPointRecommendedOrders in a
 * different, 1C-shaped form and listed per partner point through fromDataSnapShot. Key names
 * written by the map builders must match the keys the readers and update paths use.
 */
package ua.kt.mobiletrade.db.firebase

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.util.Log

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import java.util.Calendar

import kotlin.coroutines.experimental.suspendCoroutine

import ua.kt.mobiletrade.model.bo.IRecOrder
import ua.kt.mobiletrade.model.bo.IRecProduct
import ua.kt.mobiletrade.model.bo.Recommended1COrder
import ua.kt.mobiletrade.model.bo.RecommendedOrder
import ua.kt.mobiletrade.model.bo.RecommendedProduct
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.CASH_VALUE
import ua.kt.mobiletrade.tools.DateUtil

/**
 * Same text as the root segment of the cache paths below, which repeat it as a literal.
 */
const val CACHED_RECOMMENDED_ORDERS = "cachedRecommendedOrders"

class RecommendedOrdersDao() {

    /**
     * Builds the cache tree for one order. Its keys must match fromCachedSnapshot and the update
     * methods; for example "timestamp" holds desiredTimestamp and is the field
     * updateCacheOrdersDate rewrites.
     */
    private fun toCachedOrderHashMap(order: IRecOrder) : HashMap<String, Any?> {
        val res = HashMap<String, Any?>()
        res["orderTypeId"] = order.typeId.toString()
        res["orderTypeName"] = order.typeName
        res["desiredDate"] = order.desiredDate
        res["timestamp"] = order.desiredTimestamp
        res["paymentType"] = order.paymentType

        val products = HashMap<String, Any?>()
        // Products are keyed by id string so the update methods can address products/<id>; two
        // products with the same id leave only the last one.
        order.products.forEach { products[it.id.toString()] = toCachedOrderHashMap(it) }
        res["products"] = products

        return res
    }

    /**
     * Only the two counts are stored, because the product id is the parent key and
     * fromCachedSnapshot rebuilds the product from that key plus these values.
     */
    private fun toCachedOrderHashMap(product: IRecProduct) : HashMap<String, Any?> {
        val res = HashMap<String, Any?>()
        res["remainsCount"] = product.remainsCount
        res["orderCount"] = product.orderCount

        return res
    }

    /**
     * Builds the submitted-order payload. Dates use DateUtil's 1C format, creationDate is the time
     * of the call, and sum comes from the caller rather than being computed from the products.
     */
    private fun to1COrderHashMap(order: IRecOrder, managerUser1cId: String, partnerId: Uid, sumPrice: AmountMoney) : HashMap<String, Any> {
        val res = HashMap<String, Any>()
        res["partnerPointId"] = partnerId.toString()
        res["typeId"] = order.typeId.toString()
        res["user1cId"] = managerUser1cId
        res["desiredDate"] = DateUtil().get1CTimeFormat(order.desiredTimestamp)
        res["creationDate"] = DateUtil().get1CTimeFormat(Calendar.getInstance().timeInMillis)
        res["paymentType"] = order.paymentType
        res["sum"] = sumPrice.toDouble()

        // only products that are actually ordered go to 1C
        val products = HashMap<String, Any>()
        // Keyed by summaryCode, so ordered products sharing a code keep only the last. Example:
        // counts 3 and 0 give one entry, for the first product only.
        order.products.forEach { if (it.orderCount > 0) products[it.summaryCode] = to1COrderHashMap(it) }
        res["orderProducts"] = products

        return res
    }

    private fun to1COrderHashMap(product: IRecProduct) : HashMap<String, Any> {
        val res = HashMap<String, Any>()
        res["price"] = product.recommendedPrice.toDouble()
        res["count"] = product.orderCount
        res["summarycode"] = product.summaryCode

        return res
    }

    /**
     * The companion argument only selects this overload. Missing fields fall back to an empty Uid,
     * empty strings, the current time or CASH_VALUE, and each child of "products" becomes one
     * product.
     */
    fun fromCachedSnapshot(@Suppress("UNUSED_PARAMETER") companion: IRecOrder.Companion, dataSnapshot: DataSnapshot) : IRecOrder {
        return RecommendedOrder(
                Uid.fromString(dataSnapshot.child("orderTypeId").getValue(String::class.java) ?: Uid.empty.toString()),
                dataSnapshot.child("orderTypeName").getValue(String::class.java) ?: "",
                dataSnapshot.child("desiredDate").getValue(String::class.java) ?: "",
                dataSnapshot.child("timestamp").getValue(Long::class.java) ?: Calendar.getInstance().timeInMillis,
                dataSnapshot.child("paymentType").getValue(Int::class.java) ?: CASH_VALUE,
                ArrayList<IRecProduct>().also { res -> dataSnapshot.child("products").children.forEach { res.add(fromCachedSnapshot(IRecProduct, it)) } }
        )
    }


    /**
     * The node key is parsed as the product id. A missing orderCount reads as 0, while a missing
     * remainsCount reads as -1 rather than 0.
     */
    private fun fromCachedSnapshot(@Suppress("UNUSED_PARAMETER") companion: IRecProduct.Companion, dataSnapshot: DataSnapshot) : IRecProduct {
        val productId = Uid.fromString(dataSnapshot.key)

        val count = dataSnapshot.child("orderCount").getValue(Long::class.java) ?: 0

        val remainsCount = dataSnapshot.child("remainsCount").getValue(Long::class.java) ?: -1

        return RecommendedProduct(productId, productRemainsCount = remainsCount, productOrderCount = count)
    }

    /**
     * id, number and status are not part of the payload this class writes. When they are absent
     * they become an empty Uid or empty strings, and a missing sum becomes 0.0.
     */
    private fun fromDataSnapShot(@Suppress("UNUSED_PARAMETER") companion: Recommended1COrder.Companion, dataSnapshot: DataSnapshot) : Recommended1COrder {
        val id = Uid.fromString(dataSnapshot.child("id").getValue(String::class.java) ?: Uid.empty.toString())
        val partnerPointId = Uid.fromString(dataSnapshot.child("partnerPointId").getValue(String::class.java) ?: Uid.empty.toString())
        val creationDateString = dataSnapshot.child("creationDate").getValue(String::class.java) ?: ""
        val desiredDate = dataSnapshot.child("desiredDate").getValue(String::class.java) ?: ""
        val number = dataSnapshot.child("number").getValue(String::class.java) ?: ""
        val status = dataSnapshot.child("status").getValue(String::class.java) ?: ""
        val sum = AmountMoney(dataSnapshot.child("sum").getValue(Double::class.java) ?: 0.0)
        val paymentType = dataSnapshot.child("paymentType").getValue(Int::class.java) ?: CASH_VALUE
        val typeId = Uid.fromString(dataSnapshot.child("typeId").getValue(String::class.java) ?: Uid.empty.toString())
        return Recommended1COrder(id, typeId, partnerPointId = partnerPointId, orderNumber = number, creationDate = creationDateString,
                desiredDate = desiredDate, processingStatus = status, paymentType = paymentType, sum = sum)
    }

    /**
     * Filters on the partnerPointId child, which to1COrderHashMap fills from partnerId.toString().
     * Every emission is remapped to a fresh list, and a null or childless snapshot gives an empty
     * list.
     */
    fun getRecommendedOrders(partnerId:String) : LiveData<List<Recommended1COrder>> {
        val query = FirebaseDb.database.getReference("partnerPointRecommendedOrders").orderByChild("partnerPointId").equalTo(partnerId)

        val dataSource = FirebaseQueryLiveData(query)
        return Transformations.map(dataSource, object : Function<DataSnapshot?, List<Recommended1COrder>> {
            override fun apply(snapshot: DataSnapshot?): List<Recommended1COrder> {
                val result = ArrayList<Recommended1COrder>()

                if (snapshot != null && snapshot.children != null && snapshot.childrenCount > 0)
                    snapshot.children.forEach { result.add(fromDataSnapShot(Recommended1COrder, it)) }

                return result
            }
        })
    }

    /**
     * Emits null when the node is missing or has no children, so a deleted cache shows up as null
     * rather than as an empty order.
     */
    fun getRecommendedOrderLiveData(partnerId: Uid, managerAuthId: String) : LiveData<IRecOrder?> {
        val query = FirebaseDb.database.getReference("cachedRecommendedOrders/" + managerAuthId + "/" + partnerId.toString())

        val dataSource = FirebaseQueryLiveData(query)
        return Transformations.map(dataSource, object : Function<DataSnapshot?, IRecOrder?> {
            override fun apply(snapshot: DataSnapshot?): IRecOrder? {
                if (snapshot != null && snapshot.childrenCount >= 1) {
                    return fromCachedSnapshot(IRecOrder, snapshot)
                }

                return null
            }
        })
    }

    /**
     * setValue replaces the whole node, so fields not in the map, such as those added by
     * checkoutRemains' callers elsewhere, do not survive a rewrite.
     */
    fun writeCacheRecommendedOrder(order: IRecOrder, partnerId: Uid, managerUID: String) {
        FirebaseDb.database.getReference("cachedRecommendedOrders/" + managerUID + "/" + partnerId.toString()).setValue(toCachedOrderHashMap(order))
    }

    /**
     * Uses two separate setValue calls, so the date text and the timestamp are written
     * independently rather than as one update.
     */
    fun updateCacheOrdersDate(desiredDate: String, desiredTimestamp: Long, partnerId: Uid, managerUID: String) {
        val desiredDateReference = FirebaseDb.database.getReference("cachedRecommendedOrders/" + managerUID + "/" + partnerId.toString() +
                "/desiredDate")
        val desiredTimestampReference = FirebaseDb.database.getReference("cachedRecommendedOrders/" + managerUID + "/" + partnerId.toString() +
                "/timestamp")

        desiredDateReference.setValue(desiredDate)
        desiredTimestampReference.setValue(desiredTimestamp)
    }

    fun updateCacheOrdersPaymentType(paymentType: Int, partnerId: Uid, managerUID: String) {
        FirebaseDb.database.getReference("cachedRecommendedOrders/" + managerUID + "/" + partnerId.toString() +
                "/paymentType").setValue(paymentType)
    }

    /**
     * If the product is not cached yet, this creates a node holding only remainsCount.
     * fromCachedSnapshot then reads that node with orderCount 0.
     */
    fun updateCacheOrdersProductRemains(count: Long, partnerId: Uid, managerUID: String, productId: Uid) {
        FirebaseDb.database.getReference("cachedRecommendedOrders/" + managerUID + "/" + partnerId.toString() + "/" + "products/" + productId.toString() +
                "/remainsCount").setValue(count)
    }


    /**
     * Same path shape as the remains update; a value of 0 excludes the product from the 1C payload
     * at checkout.
     */
    fun updateCacheOrdersProductOrders(count: Long, partnerId: Uid, managerUID: String, productId: Uid) {
        FirebaseDb.database.getReference("cachedRecommendedOrders/" + managerUID + "/" + partnerId.toString() + "/" + "products/" + productId.toString() +
                "/orderCount").setValue(count)
    }


    /**
     * Deletes the entire cached draft for this manager and partner, which makes
     * getRecommendedOrderLiveData emit null.
     */
    fun deleteCachedOrder(partnerId: Uid, managerUID: String) {
        FirebaseReferenceHelper().removeValue("cachedRecommendedOrders/" + managerUID + "/" + partnerId.toString())
    }

    /**
     * One-shot read that resumes exactly once: with null when the read is cancelled or the node
     * has no children, otherwise with the parsed order. partnerId is a raw String here, not a Uid.
     */
    suspend fun getCachedOrder(partnerId: String, managerUid: String) : IRecOrder? = suspendCoroutine { continuation ->
        val reference = FirebaseDb.database.getReference("cachedRecommendedOrders/" + managerUid + "/" + partnerId)
        Log.i("CachedRef", "Download: {$reference}")

        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError?) {
                continuation.resume(null)
            }

            override fun onDataChange(snapshot: DataSnapshot?) {
                if (snapshot == null || snapshot.children == null || snapshot.childrenCount <= 0)
                    continuation.resume(null)
                else
                    continuation.resume(fromCachedSnapshot(IRecOrder, snapshot))

            }

        })
    }

    fun checkOut(managerUser1cId: String, partnerId: Uid, order: IRecOrder, sumPrice: AmountMoney) {
        // push() is used only to generate a unique key; the write itself goes through the helper
        // by path.
        val reference = FirebaseDb.database.getReference("partnerPointRecommendedOrders").push()
        val key = reference.key
        val orderHashMapData = to1COrderHashMap(order, managerUser1cId, partnerId, sumPrice)
        FirebaseReferenceHelper().setAndSyncValue("partnerPointRecommendedOrders/$key", orderHashMapData)
    }

    /**
     * Reuses the cache map, so the stored node has the cached-order shape plus three identity
     * fields, under a freshly pushed key.
     */
    fun checkoutRemains(managerUser1cId: String, partnerId: Uid, order: IRecOrder, managerUID: String) {
        val reference = FirebaseDb.database.getReference("inventoriesRecommendedOrders").push()
        val key = reference.key
        val referenceSub = FirebaseDb.database.getReference("inventoriesRecommendedOrders/$key")
        val data = toCachedOrderHashMap(order)
        data["managerFirebaseUID"] = managerUID
        data["user1cId"] = managerUser1cId
        data["partnerPointId"] = partnerId.toString()
        referenceSub.setValue(data)
    }
}
