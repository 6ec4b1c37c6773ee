/*
 * Loads a partner's recommended orders and fills in each order's type name before passing the list
 * to the screen. Setting a partner id switches the repository query; the forever observer hands
 * each non-null list to a coroutine that looks up the names off the UI thread, then posts the list
 * through mOrders.
 */
package ua.kt.mobiletrade.screens.recorders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext
import kotlinx.coroutines.experimental.android.UI

import ua.kt.mobiletrade.model.bo.Recommended1COrder
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.aac.SingleLiveEvent

class RecOrderViewModel @Inject constructor(private val mRepository: IRecOrdersRepository) : ViewModel() {

    private var mPartnerId: MutableLiveData<Uid> = MutableLiveData()

    /**
     * switchMap drops the previous partner's query whenever a new id is set, and nothing loads
     * before the first id.
     */
    private val firebaseOrders: LiveData<List<Recommended1COrder>> = Transformations.switchMap(mPartnerId) {
        mRepository.getRecOrders(it)
    }

    private val ordersObserver = Observer<List<Recommended1COrder>> {
        it?.let {
            loadAdditionalOrderData(it)
        }
    }

    val mOrders = SingleLiveEvent<List<Recommended1COrder>>()

    fun setPartnerId(id: Uid) {
        mPartnerId.value = id
        firebaseOrders.observeForever(ordersObserver)
    }

    val partnerId: String get() {
        return mPartnerId.value.toString()
    }

    private fun loadAdditionalOrderData(orders: List<Recommended1COrder>) {

        launch(UI) {
            withContext(DefaultDispatcher) {
                // Lookups run one after another on the background dispatcher and write into the
                // same order objects.
                orders.forEach { order -> order.typeName = mRepository.getOrderTypeName(order.typeId) }
            }
            // Posted once every typeName is filled in, unless a newer list has arrived meanwhile.
            if (orders === firebaseOrders.value) mOrders.postValue(orders)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so the observer must be removed here.
        firebaseOrders.removeObserver(ordersObserver)
    }
}
