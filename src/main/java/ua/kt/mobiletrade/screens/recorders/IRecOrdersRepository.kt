package ua.kt.mobiletrade.screens.recorders

import android.arch.lifecycle.LiveData

import ua.kt.mobiletrade.model.bo.Recommended1COrder
import ua.kt.mobiletrade.model.bo.primitive.Uid

interface IRecOrdersRepository {

    /**
     * Method to get all orders by partner Id
     * @param partnerId to identify the orders for required partner
     * @return is a LiveData wrapper with list of recommended orders (List<Recommended1COrder>)
     */
    fun getRecOrders(partnerId: Uid): LiveData<List<Recommended1COrder>>

    /**
     * To get the order type name by order type id
     */
    suspend fun getOrderTypeName(orderTypeId: Uid): String
}
