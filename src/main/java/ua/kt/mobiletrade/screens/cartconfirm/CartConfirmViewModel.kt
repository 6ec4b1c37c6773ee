/*
 * Holds the confirmation screen's state: a partner point id and the carts loaded for it. Call
 * setPartnerPointId and then getCurrentCarts before the other members. Until then the carts list
 * is empty. Each delivery property reads its value from the first cart. Setting one copies the
 * value into every cart and saves each cart back. createOrders turns the carts into orders and
 * posts failures to errorLiveData.
 */
package ua.kt.mobiletrade.screens.cartconfirm

import android.arch.lifecycle.ViewModel
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Cart
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.entities.Address
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.tools.aac.ResourceResponse
import ua.kt.mobiletrade.tools.aac.SingleLiveEvent

class CartConfirmViewModel @Inject constructor(
        private val repository: CartConfirmRepository,
        val sharedHelper: SharedHelper
) : ViewModel() {

    /**
     * Holds Uid.empty until setPartnerPointId is called.
     */
    private var partnerPointId: Uid = Uid.empty
    /**
     * Replaced as a whole by getCurrentCarts and by every setter, never changed in place.
     */
    private var carts: List<Cart> = listOf()

    val errorLiveData = SingleLiveEvent<Int>()

    fun getPartnerPointId(): String = partnerPointId.toString()
    fun setPartnerPointId(partnerPointId: String) {
        this.partnerPointId = Uid.fromString(partnerPointId)
    }

    suspend fun getCurrentCarts() {
        carts = repository.getCurrentCarts(partnerPointId)
    }

    fun getPartnerAddresses(): Array<Address> = repository.getPartnerAddresses(partnerPointId).toTypedArray()

    fun getPartnerLegalEntities(): Array<LegalEntity> = repository.getPartnerLegalEntities(partnerPointId).toTypedArray()

    fun getPartnerPoints(): Array<PartnerPoint> = repository.getPartnerPoints(partnerPointId).toTypedArray()

    /**
     * first() throws on an empty list, so this needs getCurrentCarts to have found at least one
     * cart.
     */
    fun getPartnerPoint(): PartnerPoint = carts.first().partnerPoint

    private fun saveCarts() {
        for (cart in carts) {
            repository.saveCart(cart)
        }
    }

    /**
     * Only the first cart is read, because the setter writes the same value into all carts. The
     * result is null when there are no carts.
     */
    var address: Address?
        get() = carts.firstOrNull()?.address
        set(value) {
            // Each set makes one remote save per cart, so three carts mean three writes.
            carts = carts.map { it.copy(address = value) }
            saveCarts()
        }

    var legalEntity: LegalEntity?
        get() = carts.firstOrNull()?.legalEntity
        set(value) {
            carts = carts.map { it.copy(legalEntity = value) }
            saveCarts()
        }

    var desiredDate: LocalDate?
        get() = carts.firstOrNull()?.desiredDate
        set(value) {
            carts = carts.map { it.copy(desiredDate = value) }
            saveCarts()
        }

    var desiredTimeStart: LocalTime?
        get() = carts.firstOrNull()?.desiredTimeStart
        set(value) {
            carts = carts.map { it.copy(desiredTimeStart = value) }
            saveCarts()
        }

    var desiredTimeEnd: LocalTime?
        get() = carts.firstOrNull()?.desiredTimeEnd
        set(value) {
            carts = carts.map { it.copy(desiredTimeEnd = value) }
            saveCarts()
        }

    fun createOrders(): Boolean {
        // Set from inside the mapping lambda, so it is known only after every cart has been
        // converted.
        var error = false
        carts.map { cart ->
            Order.createNewOrder(sharedHelper.manager, cart)
        }.mapNotNull { orderResponse ->
            when (orderResponse) {
                is ResourceResponse.Error -> {
                    // This is posted once for each failing cart, so two failures post the message
                    // twice.
                    errorLiveData.postValue(R.string.f_assortment_rec_order_error_checkout)
                    error = true
                    null
                }
                is ResourceResponse.Success -> orderResponse.data
                else -> null
            }
        }.apply {
            // All or nothing: with three carts where one fails, no order is written, no cart is
            // deleted, and the call returns true.
            if (!error) {
                forEach { order ->
                    repository.createNewOrder(order)
                }
                // Carts are deleted only after every order has been sent. The in-memory carts list
                // is left as it was.
                carts.forEach { cart ->
                    repository.deleteCart(cart)
                }
            }
        }
        // True means at least one order could not be built.
        return error
    }

}
