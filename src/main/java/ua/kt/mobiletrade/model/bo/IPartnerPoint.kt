/*
 * A common view of a partner's id, name, address and phone.
 */
package ua.kt.mobiletrade.model.bo

interface IPartnerPoint {
    fun getPartnerId(): String
    fun getPartnerName(): String
    fun getPartnerAddress(): String
    fun getPartnerPhone(): String
}
