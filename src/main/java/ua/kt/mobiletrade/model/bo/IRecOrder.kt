/*
 * An order type extended with a desired time and date, a payment code and a product list.
 */
package ua.kt.mobiletrade.model.bo

interface IRecOrder: IRecOrderType {
    var desiredTimestamp: Long
    var desiredDate: String
    var paymentType: Int
    var products: List<IRecProduct>

    companion object
}
