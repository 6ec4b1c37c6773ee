package ua.kt.mobiletrade.screens.partnerpoint

import kotlinx.coroutines.experimental.launch

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.Client
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class PartnerPointInfoRepository @Inject constructor(
        private val db: KtDb,
        private val sharedHelper: SharedHelper,
        private val firebaseDb: FirebaseDb) {

    fun getPartnerPointAgreements(partnerPointId: Uid): List<Agreement> {
        return db.partnersPointsDao().getTradePointAgreements(partnerPointId)
    }

    suspend fun getPartnerInfo(partnerPointId: Uid): Client? {
        return firebaseDb.clientsDao.getClient(partnerPointId.toString())
    }

    /**
     * Launches the sync and returns at once, so callers cannot wait for it; a failure is reported
     * as an uncaught exception rather than held unread. Carts are read once up front, and those
     * whose agreement is absent from agreementsId are removed, so an empty list removes all of
     * them.
     */
    fun redefineCarts(partnerPointId: Uid, agreementsId: List<Uid>) {
        launch {
            val carts = getCurrentCarts(partnerPointId)

            carts.forEach {
                if (!agreementsId.contains(it.agreementId)) {
                    firebaseDb.cartsDao.removeCart(
                            sharedHelper.manager.uid, partnerPointId, it.agreementId)
                }
            }
            // Adds a cart only for agreements that had no cart in that earlier snapshot.
            agreementsId.forEach { uid ->
                carts.firstOrNull { it.agreementId == uid }
                        ?: firebaseDb.cartsDao.addCart(
                                sharedHelper.manager.uid, partnerPointId, uid)
            }
        }
    }

    suspend fun getCurrentCarts(partnerPointId: Uid):
            List<CartMap> {
        return firebaseDb.cartsDao.getCurrentCarts(
                sharedHelper.manager.uid, partnerPointId)
    }
}
