/*
 * Holds the screen's partner points in LiveData. getPartners picks the source: with the ERP toggle
 * on, typeOfSource 0 means ERP and any other value means TA. With the toggle off, TA is used
 * whatever typeOfSource holds.
 */
package ua.kt.mobiletrade.screens.partnerList

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.withContext

import ua.kt.mobiletrade.model.bo.IPartnerPoint
import ua.kt.mobiletrade.tools.FeatureToggle

class PartnersViewModel @Inject constructor(
        private var mRepository: IPartnersRepository,
        private val featureToggle: FeatureToggle) : ViewModel() {

    val partnerPoints = MutableLiveData<List<IPartnerPoint>>()

    //0 for ERP source, any other value for TA source
    var typeOfSource: Int = 0

    /*
        Loads partner points from the source chosen by the ERP mode toggle and typeOfSource
     */
    suspend fun getPartners() {
        if (featureToggle.isErpModeOn()) {
            if (typeOfSource == 0) {
                loadPartnerPointsERP()
            } else {
                loadPartnerPointsTA()
            }
        } else {
            loadPartnerPointsTA()
        }
    }

    /*
        Loads TA PartnerPoint source
     */
    private suspend fun loadPartnerPointsTA() {
        val data = mRepository.getPartnerPointsTA()
        // postValue delivers the list to observers later on the main thread, so reading
        // partnerPoints.value right after this call may still return the previous list.
        partnerPoints.postValue(data)
    }

    /*
        Loads all ERP PartnerPoint source
     */
    private suspend fun loadPartnerPointsERP() {
        // Only the ERP load switches to DefaultDispatcher, which keeps the Room query off the
        // caller's thread. The TA load runs in whatever context the caller uses.
        withContext(DefaultDispatcher) {
            val list = mRepository.getPartnerPointsERP()
            partnerPoints.postValue(list)
        }
    }

    /**
     * Matches names by case-insensitive substring, so "ab" matches "Kabel", and an empty phrase
     * matches every name. It returns an empty list when nothing has been loaded yet.
     */
    fun filterPartnersByName(phrase: String): ArrayList<IPartnerPoint> {
        var filteredList: ArrayList<IPartnerPoint> = arrayListOf()
        partnerPoints.value?.filter {
            it.getPartnerName().toLowerCase().contains(phrase.toLowerCase())
        }?.let {
            filteredList = ArrayList(it)
        }
        return filteredList
    }
}
