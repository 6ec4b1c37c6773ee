/*
 * Models a trade order as one data class: a header with partner, agreement, sums and dates, plus a
 * mutable list of product lines. The companion object holds two entry points. createNewOrder
 * validates a Manager and Cart and builds a fresh order wrapped in a ResourceResponse. clone
 * copies an existing order, giving the copy its own list of newly created OrderLine objects.
 * Several header fields and OrderLine count and sum are var, so copies are what keep edits from
 * leaking between instances.
 */
package ua.kt.mobiletrade.model.bo

import com.google.firebase.database.Exclude
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.aac.ResourceResponse

data class Order
(
        val id: Uid,

        val managerId: Uid,

        @Deprecated("Remove authUid. Instead, use sharedHelper to get FirebaseUid for manager")
        val authUid: String,

        val number: String,

        /**Сумма заказа*/
        var totalSum: AmountMoney,

        /**Оплаченно (предоплата)*/
        val paidSum: AmountMoney,

        /**Отгружено*/
        val shipmentSum: AmountMoney,

        val status: OrderStatus,

        val delete: Delete?,

        val partnerPointId: Uid,
        val partnerPointName: String,
        val partnerAddressId: Uid,
        val partnerAddressName: String,
        val partnerPointPhone: String,
        val partnerName: String,

        /**Дата создания заявки*/
        val date: LocalDate?,
        var desiredDate: LocalDate?,
        var desiredTimeStart: LocalTime?,
        var desiredTimeEnd: LocalTime?,

        /**Дата отгрузки*/
        var shipmentDate: String,

        /**Дата доставки*/
        var proposalDeliveryDate: String,
        var proposalDeliveryTimeStart: String,
        var proposalDeliveryTimeEnd: String,
        var factDeliveryDate: String,

        /**Дата изменения*/
        val timestamp: Long,

        val orderProducts: ArrayList<OrderLine>,
        var deliveryAddress: String,
        var legalEntity: LegalEntity,
        var agreementId: Uid,
        var lastUpdateManager1CId: String,
        var lastUpdateTimestamp: Long,
        var agreementName: String,
        val isSync: Boolean,

        /** Используется для внутреннего отслеживания ключа перед синхронизаций*/
        @field:Exclude
        val orderKey: String) {
    // createNewOrder only ever produces Wait; the other states are not assigned anywhere in this
    // class.
    enum class OrderStatus{
        Wait,
        OnAgreement,
        Reserve,
        Shipment,
        Delivery,
        Closed
    }

    companion object {


        /**
         * The result is Success(order) only when every required cart field is present, otherwise
         * Error with a fixed message. Values the order cannot know at creation are left empty or
         * zero: id is Uid.empty, number and orderKey are "", timestamp is 0L and isSync is false.
         */
        fun createNewOrder(manager: Manager, cart: Cart): ResourceResponse<Order> {
            // These five null checks gate the build, and they let the branch below use
            // cart.address, cart.legalEntity and the desired date and times as non-null. Any
            // single missing value makes order null.
            val order = if (cart.address != null
                    && cart.desiredDate != null
                    && cart.desiredTimeEnd != null
                    && cart.desiredTimeStart != null
                    && cart.legalEntity != null) {
                // totalSum folds the line sums starting from AmountMoney(0); for lines of 100 and
                // 250 it gives 350. Each cart product becomes an OrderLine with an empty discount
                // and count taken from number. The address display name fills both
                // partnerAddressName and deliveryAddress.
                Order(
                        id = Uid.empty,
                        managerId = Uid.fromString(manager.managerId),
                        authUid = manager.uid,
                        number = "",
                        totalSum = cart.products.fold(AmountMoney(0)) { acc, line -> acc.plus(line.sum) },
                        paidSum = AmountMoney(0),
                        shipmentSum = AmountMoney(0),
                        status = Order.OrderStatus.Wait,
                        delete = null,
                        partnerPointId = cart.partnerPoint.id,
                        partnerPointName = cart.partnerPoint.name,
                        partnerAddressId = cart.address.id,
                        partnerAddressName = cart.address.getDisplayName(),
                        partnerPointPhone = "",
                        partnerName = cart.partnerPoint.getDisplayName(),
                        date = LocalDate.now(),

                        desiredDate = cart.desiredDate,
                        desiredTimeStart = cart.desiredTimeStart,
                        desiredTimeEnd = cart.desiredTimeEnd,

                        shipmentDate = "",
                        proposalDeliveryDate = "",
                        proposalDeliveryTimeStart = "",
                        proposalDeliveryTimeEnd = "",
                        factDeliveryDate = "",
                        timestamp = 0L,
                        orderProducts = ArrayList(cart.products.map { cartProduct ->
                            OrderLine(
                                    productId = cartProduct.product.id,
                                    productName = cartProduct.product.name,
                                    discount = "",
                                    count = cartProduct.number,
                                    price = cartProduct.price,
                                    sum = cartProduct.sum
                            )
                        }),
                        deliveryAddress = cart.address.getDisplayName(),
                        legalEntity = cart.legalEntity,
                        agreementId = cart.agreement.id,
                        lastUpdateManager1CId = manager.user1cId,
                        lastUpdateTimestamp = System.currentTimeMillis(),
                        agreementName = cart.agreement.name,
                        isSync = false,
                        orderKey = ""
                )
            } else {
                null
            }

            // A null order here can only come from the failed field check above, so the error text
            // does not say which field was missing.
            return if (order == null) {
                ResourceResponse.Error("Some fields are not filled")
            } else {
                ResourceResponse.Success(order)
            }
        }

        /**
         * A hand-written deep-ish copy rather than the data class copy(), which would share the
         * same ArrayList of OrderLine objects. With copy(), changing a line's count or sum in one
         * order would change the other.
         */
        fun clone(order: Order): Order {
            return Order(
                    id = order.id,
                    managerId = order.managerId,
                    authUid = order.authUid,
                    number = order.number,
                    totalSum = order.totalSum,
                    paidSum = order.paidSum,
                    shipmentSum = order.shipmentSum,
                    status = order.status,
                    delete = order.delete,
                    partnerPointId = order.partnerPointId,
                    partnerPointName = order.partnerPointName,
                    partnerAddressId = order.partnerAddressId,
                    partnerAddressName = order.partnerAddressName,
                    partnerPointPhone = order.partnerPointPhone,
                    partnerName = order.partnerName,
                    date = order.date,
                    desiredDate = order.desiredDate,
                    desiredTimeStart = order.desiredTimeStart,
                    desiredTimeEnd = order.desiredTimeEnd,
                    shipmentDate = order.shipmentDate,
                    proposalDeliveryDate = order.proposalDeliveryDate,
                    proposalDeliveryTimeStart = order.proposalDeliveryTimeStart,
                    proposalDeliveryTimeEnd = order.proposalDeliveryTimeEnd,
                    factDeliveryDate = order.factDeliveryDate,
                    timestamp = order.timestamp,
                    orderProducts = ArrayList<OrderLine>().apply {
                        // Each line goes through OrderLine.clone into a new list, keeping the
                        // clone's lines independent of the source's. Uid, AmountMoney and
                        // LegalEntity references are passed along as they are, not duplicated.
                        order.orderProducts.forEach {
                            add(OrderLine.clone(it))
                        }
                    },
                    deliveryAddress = order.deliveryAddress,
                    legalEntity = order.legalEntity,
                    agreementId = order.agreementId,
                    agreementName = order.agreementName,
                    lastUpdateManager1CId = order.lastUpdateManager1CId,
                    lastUpdateTimestamp = order.lastUpdateTimestamp,
                    isSync = order.isSync,
                    orderKey = order.orderKey
            )
        }
    }


    // count and sum are mutable but price is not. Nothing in this class recomputes sum from count
    // and price, so whoever changes count must keep sum consistent.
    data class OrderLine
    (
            val productId: Uid,
            val productName: String,
            val discount: String,
            var count: Int,
            val price: AmountMoney,
            var sum: AmountMoney
    ) {
        companion object {
            /**
             * Builds a new instance field by field, with the same effect as copy() for this class.
             * The result is a separate object, so var changes on it do not reach the original
             * line.
             */
            fun clone(orderLine: OrderLine): OrderLine {
                return OrderLine(
                        productId = orderLine.productId,
                        productName = orderLine.productName,
                        discount = orderLine.discount,
                        count = orderLine.count,
                        price = orderLine.price,
                        sum = orderLine.sum
                )
            }
        }
    }

    // Stored as a nullable field on Order; createNewOrder always sets it to null. time is a Long
    // alongside the status.
    data class Delete(
            val status: DeleteStatus,
            val time: Long) {
        /**
         * Three possible outcomes for a delete record: Wait, Successful and Cancel.
         */
        enum class DeleteStatus {
            Wait,
            Successful,
            Cancel
        }
    }
}
