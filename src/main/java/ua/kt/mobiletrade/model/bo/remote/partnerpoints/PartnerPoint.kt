/*
 * Immutable record for one partner point: ids and names of its region, parent and default
 * salesman, contacts, and a nested Adress.
 */
package ua.kt.mobiletrade.model.bo.remote.partnerpoints

data class PartnerPoint(
    val regionId: String,
    val parentId: String,
    val defaultSalesmanId: String,
    val phone: String,
    val id: String,
    val code: String,
    val defaultSalesmanName: String,
    val regionName: String,
    val parentName: String,
    val email: String,
    val name: String,
    val typeOfTradePoint: String,
    val adress: Adress
)
