/*
 * Implements the route repository by passing each call to a DAO: clients come from the Firebase
 * clients DAO, while routes and partner points with addresses come from the Room database.
 */
package ua.kt.mobiletrade.screens.route

import javax.inject.Inject

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.Client
import ua.kt.mobiletrade.model.bo.PartnerPointWithAddress
import ua.kt.mobiletrade.model.bo.entities.Route
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class ManagerRouteRepository @Inject constructor(
		private val db: KtDb,
		private val firebaseDb: FirebaseDb,
		private val sharedHelper: SharedHelper): IManagerRouteRepository {

	/**
	 * The manager uid is read from SharedHelper on each call, so results follow whichever manager
	 * is stored at that moment.
	 */
	override suspend fun getPartnerPointsTA(day: Long): List<Client> {
		return firebaseDb.clientsDao.getPartnersRoute(sharedHelper.manager.uid, day)
	}

	override suspend fun getDaysPartnersERP(partnerIds: List<Uid>): List<PartnerPointWithAddress> {
		return db.partnersPointsDao().getDaysPartnerPointWithAddress(partnerIds)
	}

	override suspend fun getPartnerPointsRoute(dayOfWeek: Int): List<Route> {
		return db.partnersPointsDao().getRoutes(dayOfWeek)
	}

}
