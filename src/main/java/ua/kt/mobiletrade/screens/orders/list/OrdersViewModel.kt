/*
 * Serves order lists and single orders to the orders screens through two input LiveData. Setting
 * ordersUidLiveData or orderKeyLiveData makes switchMap swap listOfOrders or orderLiveData over to
 * the repository LiveData for that request. The get methods only set these inputs, and results
 * reach whoever observes the outputs. filterOrdersByName and getPartnerPointId read current values
 * synchronously, so they find nothing until a list request has been made and has loaded.
 * repeatOrder and deleteOrder go straight to the repository.
 */
package ua.kt.mobiletrade.screens.orders.list

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import javax.inject.Inject
import javax.inject.Singleton

import org.jetbrains.anko.AnkoLogger

import org.threeten.bp.LocalDate

import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.ISharedHelper
import ua.kt.mobiletrade.screens.orders.repository.IOrderRepository
import ua.kt.mobiletrade.tools.ContainerResponse

@Singleton
class OrdersViewModel @Inject constructor(private var mRepository: IOrderRepository, private val sharedHelper: ISharedHelper) : ViewModel(), AnkoLogger {

    val ordersUidLiveData = MutableLiveData<TypeOfList>()
    val orderKeyLiveData = MutableLiveData<String>()


    /**
     * With both ids set, it loads the manager's orders for that partner point. With only a
     * manager, it loads all of the manager's orders. Without a manager, partnerPointId must be
     * non-null, because TypeOfList(null, null) throws at the !! check.
     */
    val listOfOrders: LiveData<ContainerResponse<List<Order>>> = Transformations.switchMap(ordersUidLiveData) { typeOfList ->
        when {
            (typeOfList.managerUID != null && typeOfList.partnerPointId != null) -> mRepository.getManagerOrdersListForClient(typeOfList.managerUID, typeOfList.partnerPointId)
            (typeOfList.managerUID != null && typeOfList.partnerPointId == null) -> mRepository.getManagerOrdersList(typeOfList.managerUID)
            else -> mRepository.getOrdersListForClient(typeOfList.partnerPointId!!)
        }
    }
    /**
     * Each new order key replaces the previous repository source, so only the latest key's order
     * is emitted.
     */
    val orderLiveData: LiveData<ContainerResponse<Order>> = Transformations.switchMap(orderKeyLiveData) { key ->
        mRepository.getOrder(key)
    }

    fun getManagerOrders() {
        // The manager uid comes from the manager stored in sharedHelper.
        ordersUidLiveData.value = TypeOfList(sharedHelper.manager.uid, null)
    }

    fun getManagerPartnerPointOrders(partnerPointId: Uid) {
        ordersUidLiveData.value = TypeOfList(sharedHelper.manager.uid, partnerPointId)
    }

    fun getPartnerPointOrders(partnerPointId: Uid) {
        ordersUidLiveData.value = TypeOfList(null, partnerPointId)
    }

    fun getOrder(orderKey: String) {
        orderKeyLiveData.value = orderKey
    }

    /**
     * Matching is a case-insensitive substring test on the order number, so "ab" matches "AB-12".
     * It returns an empty list when nothing is loaded or the response carries no orders.
     */
    fun filterOrdersByName(name: String): List<Order> =
            listOfOrders.value?.obj?.let { orders -> ArrayList(orders.filter { order: Order -> order.number.toLowerCase().contains(name.toLowerCase()) }) }
                    ?: ArrayList()

    /**
     * Sends the order again as a new waiting order with the same point, documents, address,
     * desired delivery and lines; the ERP gives it a number.
     */
    fun repeatOrder(order: Order) {
        // The copy clears the identity fields (id, number, orderKey), zeroes the paid and shipped
        // sums, clears the dates and delivery times and marks the order unsynced. It also stamps
        // the current manager and the current time. Fields not named here are kept from the
        // original.
        mRepository.createOrder(order.copy(id = Uid.empty, number = "", paidSum = AmountMoney(0), shipmentSum = AmountMoney(0),
                status = Order.OrderStatus.Wait, delete = null, date = LocalDate.now(), shipmentDate = "", proposalDeliveryDate = "",
                proposalDeliveryTimeStart = "", proposalDeliveryTimeEnd = "", factDeliveryDate = "", timestamp = 0L, isSync = false,
                lastUpdateManager1CId = sharedHelper.manager.user1cId, lastUpdateTimestamp = System.currentTimeMillis(), orderKey = ""))
    }

    fun deleteOrder(orderKey: String) {
        mRepository.deleteOrder(orderKey)
    }

    fun getPartnerPointId(): String {
        // Falls back to the empty Uid's string when no list has been requested or the request had
        // no partner point.
        return this.ordersUidLiveData.value?.partnerPointId?.toString() ?: Uid.Companion.empty.toString()
    }
}
