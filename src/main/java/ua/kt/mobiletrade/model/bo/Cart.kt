/*
 * Holds an order being put together: agreement, partner point, the chosen product lines, and
 * optional delivery address, legal entity, date and time window. It is a data class, so equality
 * and copy() cover every constructor field.
 */
package ua.kt.mobiletrade.model.bo

import java.util.ArrayList

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

import ua.kt.mobiletrade.model.bo.entities.Address
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint
import ua.kt.mobiletrade.model.bo.entities.Product
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney

/**
 * Корзина (состоящая из строк корзины)
 */
data class Cart (
        val agreement:Agreement,
        val partnerPoint: PartnerPoint,
        val products: ArrayList<CartLine>,
        val address: Address? = null,
        val legalEntity: LegalEntity? = null,
        val desiredDate :LocalDate? = null,
        val desiredTimeStart :LocalTime? = null,
        val desiredTimeEnd :LocalTime? = null
                ) {

    /**
     * Keeps a product with its quantity, price and sum as given, without computing or checking one
     * from another.
     */
    data class CartLine(
            val product: Product,
            val number:Int,
            val sum: AmountMoney,
            val price: AmountMoney
    )

    /**
     * The empty companion lets extension functions be declared on Cart itself and called as
     * Cart.name().
     */
    companion object
}
