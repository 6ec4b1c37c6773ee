/*
 * Supplies partner points from two sources behind IPartnersRepository. ERP points come from the
 * local Room database, and TA points come from Firebase, filtered by the current manager's uid.
 * Each DAO result is returned as is.
 */
package ua.kt.mobiletrade.screens.partnerList

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.IPartnerPoint
import ua.kt.mobiletrade.model.tools.SharedHelper

class PartnersRepository @Inject constructor(private val db: KtDb,
                                             private val sharedHelper: SharedHelper,
                                             private val firebaseDb: FirebaseDb) : IPartnersRepository {

    /*
        ERP PartnerPoint source
     */
    override suspend fun getPartnerPointsERP(): List<IPartnerPoint> {
        return db.partnersPointsDao().getPartnerPointWithAddress()
    }

    /*
        TA PartnerPoint source
     */
    override suspend fun getPartnerPointsTA(): List<IPartnerPoint> {
        // The uid is read on each call, so a manager change in SharedHelper applies to the next
        // load.
        return firebaseDb.clientsDao.getPartners(sharedHelper.manager.uid)
    }
}
