/*
 * Drives the recommended-order screen for one partner, keeping the working order in the
 * repository's cache and pushing it to the view through live data. Loading runs through
 * initRecAssortmentRecOrderScreen, which merges the cached counts into fresh product data and
 * fills mOrder and mProductsNotFiltered; applyFilter, the count setters, setDate and
 * setPaymentType all expect that to have happened first. Each count edit is written to the
 * repository at once, so checkOutOrder works from the cached copy rather than from mOrder. Results
 * and failures reach the view as RecommendedOrderOperationStatus values on messages.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.util.Log

import javax.inject.Inject

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext
import kotlinx.coroutines.experimental.android.UI

import ua.kt.mobiletrade.model.bo.IRecOrder
import ua.kt.mobiletrade.model.bo.IRecOrderType
import ua.kt.mobiletrade.model.bo.IRecProduct
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.aac.SingleLiveEvent

class AssortmentRecViewModel @Inject constructor(
        val mRepository: IAssortmentRecRepository
) : ViewModel() {

    /**
     * Set only in the last branch of initRecAssortmentRecOrderScreen; before that, any method
     * reading it throws.
     */
    private lateinit var mOrder: IRecOrder
    /**
     * Full sorted-out product list that filtering reads from; it shares product objects with
     * mOrder.products, so count edits show up in both.
     */
    private var mProductsNotFiltered: List<IRecProduct>? = null

    var partnerId: Uid = Uid.empty
    val typeOfRecOrders = SingleLiveEvent<List<IRecOrderType>>()
    val recOrder = SingleLiveEvent<IRecOrder>()
    val messages = MutableLiveData<RecommendedOrderOperationStatus>()

    /**
     * Last pattern given to applyFilter, reapplied after every count change so the visible list
     * keeps its filter.
     */
    var filter: String = ""

    /**
     * Loads the cached order and the order types off the UI thread. With no types it reports
     * ORDER_TYPES_EMPTY; with no cached order it offers the types for choosing; a cached order
     * whose type is no longer listed is deleted. Otherwise the order gets fresh products, is
     * cached again and is shown.
     */
    fun initRecAssortmentRecOrderScreen() {
        launch(UI) {
            val order: IRecOrder? = withContext(CommonPool) {
                return@withContext mRepository.loadCachedOrderSingle(partnerId)
            }

            val types: List<IRecOrderType> = withContext(CommonPool) {
                return@withContext mRepository.loadTypeRecOrders()
            }

            when {
                types.isEmpty() -> {
                    messages.postValue(RecommendedOrderOperationStatus.ORDER_TYPES_EMPTY)
                }
                order == null -> {
                    typeOfRecOrders.postValue(types)
                }
                !types.any { it.typeId == order.typeId } -> {
                    mRepository.deleteCachedOrder(partnerId)
                    messages.postValue(RecommendedOrderOperationStatus.ORDER_TYPE_IS_DEPRECATED)
                }
                else -> {
                    mOrder = order
                    withContext(CommonPool) {
                        mOrder.products = getRecProductWithRemainsAndForOrderCount(mOrder.products, mOrder.typeId)
                    }
                    mRepository.cacheRecOrder(mOrder, partnerId)
                    mProductsNotFiltered = ArrayList(mOrder.products)
                    applyFilter(filter)
                }
            }
        }
    }

    /**
     * Filtering is a case-insensitive substring match on product name; both branches sort by
     * category name, then by ordersPosition.
     */
    fun applyFilter(pattern: String) {
        filter = pattern
        if (filter.isNotEmpty()) {
            // Throws if the screen was never loaded, because mProductsNotFiltered is still null
            // then.
            mOrder.products = ArrayList(mProductsNotFiltered!!
                    .filter { it.name.toLowerCase().contains(filter.toLowerCase()) }
                    .sortedWith(compareBy({ it.categoryName }, { it.ordersPosition })))
            recOrder.postValue(mOrder)
        } else {
            mOrder.products = ArrayList((mProductsNotFiltered ?: emptyList<IRecProduct>())
                    .sortedWith(compareBy({ it.categoryName }, { it.ordersPosition })))
            recOrder.postValue(mOrder)
        }
    }

    /**
     * The loaded order is cached first, so the reload that follows picks it up from the cache.
     */
    fun getRecOrder(orderId: Uid) {
        launch(CommonPool) {
            val order = mRepository.loadRecOrder(orderId, partnerId)
            mRepository.cacheRecOrder(order, partnerId)
            initRecAssortmentRecOrderScreen()
        }
    }

    /**
     * Works from the cached order, so it sees only counts that were already written through the
     * repository.
     */
    fun checkOutOrder() {
        launch(CommonPool) {
            val order: IRecOrder? = mRepository.loadCachedOrderSingle(partnerId)

            if (order != null) {
                order.products = getRecProductWithRemainsAndForOrderCount(order.products, order.typeId)

                val orderIsPresent = order.products.any { it.orderCount > 0}
                // A remains count of -1 is not treated as an entered value.
                val remainsIsPresent = order.products.any { it.remainsCount > -1 }

                Log.i("count", "orders"+orderIsPresent)
                Log.i("count", "remains"+remainsIsPresent)

                when {
                    orderIsPresent || remainsIsPresent -> {

                        if (orderIsPresent) {
                            val orderSum = getOrderSum(order.products)
                            mRepository.checkoutOrder(partnerId, order, orderSum)
                        }
                        if (remainsIsPresent) {
                            mRepository.checkoutRemains(partnerId, order)
                        }
                        // The cache is cleared once either checkout call has run, before the
                        // result is posted.
                        clearCachedOrder()
                        when {
                            orderIsPresent && remainsIsPresent -> messages.postValue(RecommendedOrderOperationStatus.CHECKOUT_SUCCESSFUL_ORDER_AND_REMAINS)
                            orderIsPresent -> messages.postValue(RecommendedOrderOperationStatus.CHECKOUT_SUCCESSFUL_ORDER)
                            remainsIsPresent -> messages.postValue(RecommendedOrderOperationStatus.CHECKOUT_SUCCESSFUL_REMAINS)
                        }
                    }
                    else -> {
                        messages.postValue(RecommendedOrderOperationStatus.CHECKOUT_EMPTY)
                    }
                }
            } else {
                messages.postValue(RecommendedOrderOperationStatus.CHECKOUT_ERROR)
                filter = ""
            }
        }
    }

    /**
     * A new remains count is saved, then drives the order count: at or above the recommended base
     * count the order drops to 0, below it the order becomes the shortfall times 1.5. Nothing
     * happens when the count is unchanged.
     */
    fun setRemainsCount(count: Long, productId: Uid) {
        mProductsNotFiltered?.let { products ->
            val productIndex = products.indexOfFirst { it.id == productId }
            if (products[productIndex].remainsCount != count) {
                products[productIndex].remainsCount = count
                mRepository.updateRemainCount(productId, partnerId, count)
                if (count >= products[productIndex].recommendedBaseCount) {
                    setOrderCount(0, productId)
                } else {
                    if (count > -1) {
                            if (products[productIndex].recommendedBaseCount >= count) {
                                val diffRecomendedToRemain = products[productIndex].recommendedBaseCount - count
                                // Math.round rounds halves up: with base 10 and remains 4 the
                                // shortfall 6 gives 9, and with remains 3 the shortfall 7 gives
                                // 10.5, so 11.
                                val multipliedDiffNumber = Math.round(diffRecomendedToRemain * 1.5)
                                setOrderCount(multipliedDiffNumber, productId)
                            }
                    }
                }
                applyFilter(filter)
            }
        }
    }

    /**
     * Saves the new count only when it differs, then refreshes the filtered view.
     */
    fun setOrderCount(count: Long, productId: Uid) {
        mProductsNotFiltered?.let { products ->
            val productIndex = products.indexOfFirst { it.id == productId }
            if (products[productIndex].orderCount != count) {
                products[productIndex].orderCount = count
                mRepository.updateOrderCount(productId, partnerId, count)
                applyFilter(filter)
            }
        }
    }

    fun clearCachedOrder() {
        filter = ""
        mRepository.deleteCachedOrder(partnerId)
    }

    /**
     * Sets the value directly rather than posting, so it must be called on the main thread; the
     * same holds for setPaymentType.
     */
    fun setDate(desiredDate: String, desiredTimestamp: Long) {
        mRepository.updateDate(desiredDate, desiredTimestamp, partnerId)
        mOrder.desiredDate = desiredDate
        mOrder.desiredTimestamp = desiredTimestamp
        recOrder.value = mOrder
    }

    fun setPaymentType(type: Int) {
        mRepository.updatePaymentType(type, partnerId)
        mOrder.paymentType = type
        recOrder.value = mOrder
    }

    /**
     * Adds up recommendedPrice times orderCount over all products; products with a zero count add
     * nothing.
     */
    private fun getOrderSum(products: List<IRecProduct>): AmountMoney {
        var totalSum = AmountMoney(0)
        products.forEach { totalSum += it.recommendedPrice * it.orderCount }
        return totalSum
    }

    @Suppress("ReplaceFirstCallWithFirstOrNullCall")
    private suspend fun getRecProductWithRemainsAndForOrderCount(productsWithCounts: List<IRecProduct>, orderTypeId: Uid): List<IRecProduct> {
        val listFromStore = mRepository.loadRecProduct(orderTypeId, partnerId)
        for (product in listFromStore) {
            val remains = productsWithCounts.firstOrNull { product.id == it.id }?.remainsCount
            val recommend = productsWithCounts.firstOrNull { product.id == it.id }?.orderCount
            recommend?.let { product.orderCount = it }
            remains?.let { product.remainsCount = it }
        }
        return listFromStore
    }
}
