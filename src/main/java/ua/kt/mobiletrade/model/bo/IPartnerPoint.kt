package ua.kt.mobiletrade.model.bo

/**
 * Client implements these by returning its id, name, address and phone.
 */
interface IPartnerPoint {
    fun getPartnerId(): String
    fun getPatnerName(): String
    fun getParterAddress(): String
    fun getPartnerPhone(): String
}
