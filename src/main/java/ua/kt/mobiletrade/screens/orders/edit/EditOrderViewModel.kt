/*
 * Backs an order-editing screen. getOrder loads the server order, keeps a clone in prevOrder,
 * optionally seeds the edit copy through the repository, and then observes the repository's
 * edit-order LiveData. Each emission is enriched with the partner point's agreements and legal
 * entities and posted to editOrder. The setters change tempEditOrder.order and write it back with
 * createUpdateEditOrder, so they need a successful emission to have assigned the lateinit
 * tempEditOrder first. saveChanges re-reads the server order and writes the edit only if it still
 * equals the snapshot.
 */
package ua.kt.mobiletrade.screens.orders.edit

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.util.Log
import javax.inject.Inject
import kotlin.coroutines.experimental.suspendCoroutine
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import org.jetbrains.anko.AnkoLogger
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.screens.orders.repository.IEditOrderRepository
import ua.kt.mobiletrade.tools.ContainerResponse

class EditOrderViewModel @Inject constructor(private var mRepository: IEditOrderRepository) : AnkoLogger, ViewModel() {

    /**
     * Baseline for the conflict check in saveChanges, which compares it with ==, so the check
     * depends on Order's equality.
     */
    private lateinit var prevOrder: Order
    /**
     * Assigned only by the observer, and only when both lists are non-empty; every setter,
     * removeEditOrder and saveChanges read it.
     */
    private lateinit var tempEditOrder : EditOrder
    /**
     * The one LiveData handed to the screen. It carries either an EditOrder or an error message,
     * and is always written with postValue because every writer runs in a coroutine.
     */
    private val editOrder = MutableLiveData<ContainerResponse<EditOrder>>()
    /**
     * Kept so that onCleared can detach editOrderObserver from the same instance it was attached
     * to.
     */
    private lateinit var editOrderLiveData: MutableLiveData<ContainerResponse<Order>>
    /**
     * Runs on the main thread for each emission of the edit copy; a null response is ignored.
     */
    private val editOrderObserver = Observer<ContainerResponse<Order>> {
        orderResponse ->
        orderResponse?.let {
            if (orderResponse.obj != null) {
                launch { // сопрограмма в фоновом пуле потоков
                    val order = orderResponse.obj
                    // Each async is awaited at once, so agreements and then legal entities load
                    // one after the other, not in parallel.
                    val agreementsJob = async { // запускает новую сопрограмму в фоновом пуле потоков
                        ArrayList(mRepository.getAgreements(order.partnerPointId))
                    }
                    val agreements = agreementsJob.await()
                    val legalEntitiesJob = async { // запускает новую сопрограмму в фоновом пуле потоков
                        ArrayList(mRepository.getLegalEntities(order.partnerPointId))
                    }
                    val legalEntities = legalEntitiesJob.await()
                    // For example, if the point has two agreements but zero legal entities, the
                    // upload error is posted and tempEditOrder keeps its previous value, or stays
                    // unset on the first load.
                    if (!agreements.isEmpty() && !legalEntities.isEmpty()) {
                        tempEditOrder = EditOrder(order, agreements, legalEntities)
                        editOrder.postValue(ContainerResponse(null, tempEditOrder))
                    } else {
                        editOrder.postValue(ContainerResponse(R.string.fragment_edit_order_error_upload_order, null))
                    }
                }
            } else {
                editOrder.postValue(ContainerResponse(orderResponse.message, null))
            }
        }
    }

    fun getOrder(orderKey: String): LiveData<ContainerResponse<EditOrder>> {
        launch(CommonPool) {  // сопрограмма в фоновом пуле потоков
            // isEdit is read before the order. When it is false, the loaded order is first stored
            // with createUpdateEditOrder, so getEditOrder has a copy to observe.
            val isEditJob = async { mRepository.isEditOrder(orderKey) }
            val isEdit = isEditJob.await()
            val orderJob = async { mRepository.getOrder(orderKey) }
            val orderResponse = orderJob.await()
            if (orderResponse.obj != null) {
                // Cloned so that later edits to the order passed to the repository do not alter
                // the baseline.
                prevOrder = Order.clone(orderResponse.obj)
                if (isEdit) {
                    getEditOrder(orderKey)
                } else {
                    mRepository.createUpdateEditOrder(orderResponse.obj)
                    getEditOrder(orderKey)
                }
            } else {
                editOrder.postValue(ContainerResponse(orderResponse.message, null))
            }
        }
        // Returned at once; results arrive later through postValue.
        return editOrder
    }

    private fun getEditOrder(orderKey: String) {
        // getOrder calls this from the pool; LiveData is observed on the main thread.
        launch(UI) {
            editOrderLiveData = mRepository.getEditOrder(orderKey)
            editOrderLiveData.observeForever(editOrderObserver)
        }
    }

    /**
     * Like every setter below, it changes the field on tempEditOrder.order and persists the whole
     * order straight away.
     */
    fun setLegalEntity(legalEntity: LegalEntity) {
        tempEditOrder.order.legalEntity = legalEntity
        mRepository.createUpdateEditOrder(tempEditOrder.order)
    }

    fun setAgreement(agreement: Agreement) {
        tempEditOrder.order.agreementId = agreement.id
        tempEditOrder.order.agreementName = agreement.name
        mRepository.createUpdateEditOrder(tempEditOrder.order)
    }

    fun setAddress(address: String) {
        tempEditOrder.order.deliveryAddress = address
        mRepository.createUpdateEditOrder(tempEditOrder.order)
    }

    /**
     * Suspends until exactly one resume call below. An empty address fails at once without any
     * server read.
     */
    suspend fun saveChanges(): ContainerResponse<Boolean> = suspendCoroutine { continuation ->
        if (tempEditOrder.order.deliveryAddress.isEmpty()) {
            continuation.resume(ContainerResponse(R.string.fragment_edit_error_empty_address, false))
        } else {
            launch(CommonPool) {
                val orderResponseJob = async { mRepository.getOrder(tempEditOrder.order.orderKey) }
                val orderResponse = orderResponseJob.await()
                if (orderResponse.obj != null) {
                    Log.i("orde", orderResponse.obj.toString())
                    Log.i("prev", prevOrder.toString())
                    // сохраняем, только если заказ на сервере не изменился с момента загрузки
                    if (orderResponse.obj == prevOrder) {
                        // Success is reported with code 0 and true.
                        mRepository.updateOrder(tempEditOrder.order)
                        continuation.resume(ContainerResponse(0, true))
                    } else {
                        continuation.resume(ContainerResponse(R.string.fragment_edit_error_change_server, false))
                    }
                } else {
                    continuation.resume(ContainerResponse(R.string.fragment_edit_error_save, false))
                }
            }
        }
    }
    /**
     * Removes the stored edit copy, keyed by the order key of the loaded edit.
     */
    fun removeEditOrder() {
        mRepository.removeEditOrder(tempEditOrder.order.orderKey)
    }

    fun setAdditionalDate(date: LocalDate) {
        tempEditOrder.order.desiredDate = date
        mRepository.createUpdateEditOrder(tempEditOrder.order)
    }

    /**
     * A count of 0 removes the line. Otherwise the line sum becomes price × count, e.g. price
     * 12.50 and count 4 give 50.00. The total is then recomputed and persisted. The break after
     * the first match stops the loop after removeAt shifts the indices. An unknown productId
     * changes and writes nothing.
     */
    fun setCount(productId: Uid, count: Int) {
        for (i in 0 until tempEditOrder.order.orderProducts.size) {
            if (productId == tempEditOrder.order.orderProducts[i].productId) {
                if (count == 0) {
                    tempEditOrder.order.orderProducts.removeAt(i)
                } else {
                    tempEditOrder.order.orderProducts[i].count = count
                    tempEditOrder.order.orderProducts[i].sum = tempEditOrder.order.orderProducts[i].price.times(tempEditOrder.order.orderProducts[i].count)
                }
                tempEditOrder.order.totalSum = recalculate(tempEditOrder.order)
                mRepository.createUpdateEditOrder(tempEditOrder.order)
                break
            }
        }
    }

    /**
     * Only ADD is tested: REMOVE or any other mode decrements. A line going from 1 to 0 is
     * removed, and its sum is not updated.
     */
    fun changeCountProduct(productId: Uid, mode: Int) {
        for (i in 0 until tempEditOrder.order.orderProducts.size) {
            if (productId == tempEditOrder.order.orderProducts[i].productId) {
                when (mode) {
                    ADD -> {
                        tempEditOrder.order.orderProducts[i].count++
                        tempEditOrder.order.orderProducts[i].sum = tempEditOrder.order.orderProducts[i].price.times(tempEditOrder.order.orderProducts[i].count)
                    }
                    else -> {
                        tempEditOrder.order.orderProducts[i].count--
                        if (tempEditOrder.order.orderProducts[i].count <= 0) {
                            tempEditOrder.order.orderProducts.removeAt(i)
                        } else {
                            tempEditOrder.order.orderProducts[i].sum = tempEditOrder.order.orderProducts[i].price.times(tempEditOrder.order.orderProducts[i].count)
                        }
                    }
                }
                tempEditOrder.order.totalSum = recalculate(tempEditOrder.order)
                mRepository.createUpdateEditOrder(tempEditOrder.order)
                break
            }
        }
    }

    /**
     * Both bounds are stored together with a single repository write.
     */
    fun setTime(startTime: LocalTime, endTime: LocalTime) {
        tempEditOrder.order.desiredTimeStart = startTime
        tempEditOrder.order.desiredTimeEnd = endTime
        mRepository.createUpdateEditOrder(tempEditOrder.order)
    }

    /**
     * Adds price × count for each line, starting from zero. Two lines of 2 × 10 and 1 × 5 give 25,
     * and an empty list gives zero.
     */
    private fun recalculate(order: Order): AmountMoney {
        var sum = AmountMoney(0)
        for(product in order.orderProducts) {
            sum += product.price.times(product.count)
        }
        return sum
    }

    override fun onCleared() {
        super.onCleared()
        // Unset when the order failed to load or the screen closed first.
        if (::editOrderLiveData.isInitialized)
            editOrderLiveData.removeObserver(editOrderObserver)
    }

    companion object {
        /**
         * Values for the mode argument of changeCountProduct.
         */
        const val ADD = 0
        const val REMOVE = 1
    }
}
