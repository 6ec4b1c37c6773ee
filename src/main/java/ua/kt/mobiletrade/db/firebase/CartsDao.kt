/*
 * Stores shopping carts in Firebase under carts/{authUid}/{partnerPointId}/{agreementId}, each
 * holding cart fields plus a products child keyed by product id. Reads go through listFromSnapshot
 * and fromSnapshot, either as mapped LiveData or as a one-off suspending read, and turn stored
 * strings back into Uid, LocalDate and LocalTime. Writes replace a whole cart node (saveCart,
 * addCart), set or clear one product line (setProductCountInCart), or delete the cart node
 * (removeCart). The partner point id is never read from the cart node; callers pass it in, so
 * readers and writers must share the same path layout.
 */
package ua.kt.mobiletrade.db.firebase

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations

import com.google.firebase.database.DataSnapshot

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

private const val CARTS_TABLE = "carts"

private const val AGREEMENT_ID_KEY = "agreementId"
private const val ADDRESS_ID_KEY = "addressId"
private const val LEGAL_ENTITY_ID_KEY = "legalEntityId"
private const val DESIRED_DATE_KEY = "desiredDate"
private const val DESIRED_TIME_START_KEY = "desiredTimeStart"
private const val DESIRED_TIME_END_KEY = "desiredTimeEnd"
private const val PRODUCTS_KEY = "products"
private const val SUM_KEY = "sum"
private const val PRICE_KEY = "price"
private const val NUMBER_KEY = "number"

class CartsDao {

    /**
     * Builds one CartMap from an agreement node. Ids, the date and the times are stored as their
     * toString text, as saveCart writes them. LocalDate.parse and LocalTime.parse throw on text in
     * any other form.
     */
    private fun CartMap.Companion.fromSnapshot(
        snapshot: DataSnapshot,
        partnerPointId: Uid
    ): CartMap? {
        val lines = ArrayList<CartMap.CartLineMap>()
        val cartAgreementId = snapshot.child(AGREEMENT_ID_KEY).getValue(String::class.java)?.let {
            Uid.fromString(it)
        }
        val addressId = snapshot.child(ADDRESS_ID_KEY).getValue(String::class.java)?.let {
            Uid.fromString(it)
        }
        val legalEntityId = snapshot.child(LEGAL_ENTITY_ID_KEY).getValue(String::class.java)?.let {
            Uid.fromString(it)
        }
        val desiredDate = snapshot.child(DESIRED_DATE_KEY).getValue(String::class.java)?.let {
            LocalDate.parse(it)
        }
        val desiredTimeStart =
            snapshot.child(DESIRED_TIME_START_KEY).getValue(String::class.java)?.let {
                LocalTime.parse(it)
            }
        val desiredTimeEnd =
            snapshot.child(DESIRED_TIME_END_KEY).getValue(String::class.java)?.let {
                LocalTime.parse(it)
            }
        // Each child of products is one line keyed by product id. A missing number, price or sum
        // falls back to 0 or 0.0 rather than dropping the line, so a node holding only number = 2
        // gives a line with price 0.0 and sum 0.0.
        snapshot.child(PRODUCTS_KEY).children.forEach { dataSnapshot ->
            val sum =
                dataSnapshot.child(SUM_KEY).getValue(Double::class.java) ?: 0.0
            val price =
                dataSnapshot.child(PRICE_KEY).getValue(Double::class.java) ?: 0.0
            // The product id comes from the node key, not from a stored field.
            val productId = Uid.fromString(dataSnapshot.key)
            val number = dataSnapshot.child(NUMBER_KEY).getValue(Int::class.java) ?: 0
            lines.add(
                CartMap.CartLineMap(
                    productId = productId,
                    number = number,
                    sum = AmountMoney(sum),
                    price = AmountMoney(price)
                )
            )
        }
        // a cart without an agreement is skipped
        return if (cartAgreementId != null) {
            CartMap(
                agreementId = cartAgreementId,
                products = lines,
                addressId = addressId,
                partnerPointId = partnerPointId,
                legalEntityId = legalEntityId,
                desiredDate = desiredDate,
                desiredTimeStart = desiredTimeStart,
                desiredTimeEnd = desiredTimeEnd
            )
        } else null
    }

    /**
     * Walks the agreement nodes under one partner point and drops those fromSnapshot rejects for
     * lacking agreementId, so a missing or empty node gives an empty list.
     */
    private fun CartMap.Companion.listFromSnapshot(
        snapshot: DataSnapshot,
        partnerPointId: Uid
    ): List<CartMap> {
        val carts = ArrayList<CartMap>()
        snapshot.children.forEach {
            val cart = fromSnapshot(
                snapshot = it,
                partnerPointId = partnerPointId
            )
            if (cart != null) {
                carts.add(cart)
            }
        }
        return carts
    }

    /**
     * Only one product line (number, price and sum = price × number) is written, and the other
     * cart fields stay as they are.
     */
    fun setProductCountInCart(authUid: String, partnerPointId: Uid, agreementId: Uid, productId: Uid, number: Int, price: AmountMoney) {
        // a zero count clears the line in the database
        val lineToSend = if (number != 0) hashMapOf<String, Any>(NUMBER_KEY to number, PRICE_KEY to price.toDouble(), SUM_KEY to (price * number).toDouble()) else null
        // Setting null deletes the product node. Otherwise, for price 12.5 and number 3, the
        // stored values are number 3, price 12.5 and sum 37.5. The cart's agreementId is not
        // written here, so a cart never created through addCart or saveCart is skipped when read
        // back.
        FirebaseDb.database.reference
            .child(CARTS_TABLE)
            .child(authUid)
            .child(partnerPointId.toString())
            .child(agreementId.toString())
            .child(PRODUCTS_KEY)
            .child(productId.toString()).setValue(lineToSend)
    }

    fun getCurrentCartsLiveData(authUid: String, partnerPointId: Uid): LiveData<List<CartMap>> {
        val ref = FirebaseDb.database.reference
            .child(CARTS_TABLE)
            .child(authUid)
            .child(partnerPointId.toString())
        // Each snapshot emitted by FirebaseQueryLiveData is mapped to the carts of this partner
        // point.
        return Transformations.map(FirebaseQueryLiveData(ref)) {
            CartMap.listFromSnapshot(
                snapshot = it,
                partnerPointId = partnerPointId
            )
        }
    }

    fun removeCart(
        authUid: String,
        partnerPointId: Uid,
        agreementId: Uid
    ) {
        // Deletes the whole agreement node, including all its product lines. The path is built as
        // a slash-separated string and must match the child chain used by the writers.
        FirebaseReferenceHelper()
            .removeValue("$CARTS_TABLE/$authUid/$partnerPointId/$agreementId")
    }

    fun addCart(
        authUid: String,
        partnerPointId: Uid,
        agreementId: Uid
    ) {
        // setValue replaces the whole node, so calling this on an existing cart drops its products
        // and other fields, leaving only agreementId.
        val cartMap = hashMapOf<String, Any?>()
        cartMap.put(AGREEMENT_ID_KEY, agreementId.toString())

        FirebaseDb.database.reference.child(CARTS_TABLE)
            .child(authUid)
            .child(partnerPointId.toString())
            .child(agreementId.toString())
            .setValue(cartMap)
    }

    /**
     * One-off counterpart of getCurrentCartsLiveData, using the same parsing.
     */
    suspend fun getCurrentCarts(authUid: String, partnerPointId: Uid): List<CartMap> {
        val ref = FirebaseDb.database.reference
            .child(CARTS_TABLE)
            .child(authUid)
            .child(partnerPointId.toString())

        return ref.addSuspendQuery().let {
            CartMap.listFromSnapshot(
                snapshot = it,
                partnerPointId = partnerPointId
            )
        }
    }

    fun saveCart(authUid: String, cartMap: CartMap) {
        // The map replaces the entire node. Null entries, such as an absent addressId, are stored
        // as missing children, which fromSnapshot reads back as null.
        val cartMapToSave = hashMapOf<String, Any?>()
        cartMapToSave.put(ADDRESS_ID_KEY, cartMap.addressId?.toString())
        cartMapToSave.put(AGREEMENT_ID_KEY, cartMap.agreementId.toString())
        cartMapToSave.put(DESIRED_DATE_KEY, cartMap.desiredDate?.toString())
        cartMapToSave.put(DESIRED_TIME_END_KEY, cartMap.desiredTimeEnd?.toString())
        cartMapToSave.put(DESIRED_TIME_START_KEY, cartMap.desiredTimeStart?.toString())
        cartMapToSave.put(LEGAL_ENTITY_ID_KEY, cartMap.legalEntityId?.toString())
        val productsMapToSave = hashMapOf<String, Any>()
        cartMap.products.forEach {
            val key = it.productId.toString()
            val product = hashMapOf<String, Any>()
            product.put(NUMBER_KEY, it.number)
            product.put(PRICE_KEY, it.price.toDouble())
            // Each line also stores its product id under the products key, but fromSnapshot
            // ignores this and takes the id from the node key.
            product.put(PRODUCTS_KEY, it.productId.toString())
            product.put(SUM_KEY, it.sum.toDouble())
            productsMapToSave.put(
                key,
                product
            )
        }
        cartMapToSave.put(PRODUCTS_KEY, productsMapToSave)
        FirebaseDb.database.reference.child(CARTS_TABLE)
            .child(authUid)
            .child(cartMap.partnerPointId.toString())
            .child(cartMap.agreementId.toString())
            .setValue(cartMapToSave)
    }
}
