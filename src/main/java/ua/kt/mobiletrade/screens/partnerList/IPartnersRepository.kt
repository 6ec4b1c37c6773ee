/*
 * Supplies partner point lists from two suspending sources, TA and ERP.
 */
package ua.kt.mobiletrade.screens.partnerList

import ua.kt.mobiletrade.model.bo.IPartnerPoint

interface IPartnersRepository {
    suspend fun getPartnerPointsTA(): List<IPartnerPoint>
    suspend fun getPartnerPointsERP(): List<IPartnerPoint>
}
