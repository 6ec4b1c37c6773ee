package ua.kt.mobiletrade.screens.recorders

import android.arch.lifecycle.LiveData

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.Recommended1COrder
import ua.kt.mobiletrade.model.bo.primitive.Uid

class RecOrdersRepository @Inject constructor(
        private val db: KtDb,
        private val firebaseDb: FirebaseDb
) : IRecOrdersRepository {

    /**
     * Order type names come from the local Room database; a type it no longer holds has no name.
     */
    override suspend fun getOrderTypeName(orderTypeId: Uid): String =
            db.recommendedOrdersDao().getOrderTypeName(orderTypeId) ?: ""

    /**
     * Orders come from Firebase, keyed by the partner id as a string.
     */
    override fun getRecOrders(partnerId: Uid): LiveData<List<Recommended1COrder>> =
            firebaseDb.recommendedOrdersDao.getRecommendedOrders(partnerId.toString())

}
