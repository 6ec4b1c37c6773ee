/*
 * Holds the chosen date and source type, and loads that day's partner points into LiveData for the
 * route screen. With the ERP toggle off, or on with a nonzero typeOfSource, it loads clients by
 * the date's UTC midnight in epoch seconds; otherwise it loads partner points through the
 * weekday's routes.
 */
package ua.kt.mobiletrade.screens.route

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.withContext

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

import ua.kt.mobiletrade.model.bo.IPartnerPoint
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.FeatureToggle

class ManagerRouteViewModel @Inject constructor(private var mRepository: IManagerRouteRepository,
                                                private val featureToggle: FeatureToggle) : ViewModel() {

	var typeOfSource: Int = 0
	val partnerPoints = MutableLiveData<List<IPartnerPoint>>()
	var mDate = LocalDate.now()

	suspend fun getRoute() {
		if (featureToggle.isErpModeOn()) {
			if (typeOfSource != 0) {
				loadPartnerPointsTA(LocalDateTime.of(mDate.year, mDate.month, mDate.dayOfMonth,
						0, 0, 0, 0).toEpochSecond(ZoneOffset.UTC))
				return
			}
			// dayOfWeek.value uses ISO numbering, Monday 1 through Sunday 7.
			loadPartnerPointsERP(mDate.dayOfWeek.value)
			return
		}
		loadPartnerPointsTA(LocalDateTime.of(mDate.year, mDate.month, mDate.dayOfMonth,
				0, 0, 0, 0).toEpochSecond(ZoneOffset.UTC))
	}

	/**
	 * Runs on DefaultDispatcher, so it publishes with postValue; an empty route list still runs
	 * the address query with no ids.
	 */
	suspend fun loadPartnerPointsERP(dayOfWeek: Int) {
		withContext(DefaultDispatcher) {
			val routes = mRepository.getPartnerPointsRoute(dayOfWeek)
			val partnerIds = ArrayList<Uid>()
			for (route in routes) {
				partnerIds.add(route.partnerid)
			}
			val daysPartners = mRepository.getDaysPartnersERP(partnerIds)
			partnerPoints.postValue(daysPartners)
		}
	}

	/**
	 * Runs in the caller's context; postValue lets any thread call it.
	 */
	suspend fun loadPartnerPointsTA(day: Long) {
		partnerPoints.postValue(mRepository.getPartnerPointsTA(day))
	}
}
