/*
 * Holds one partner point's client info and agreement checklist, both loaded through the
 * repository. Set partnerPointId first, because every call reads the Uid parsed from it; both
 * loads post their results to LiveData, and saving agreements hands them to the repository's
 * background cart sync.
 */
package ua.kt.mobiletrade.screens.partnerpoint

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import kotlin.Pair

import ua.kt.mobiletrade.model.bo.Client
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.bo.entities.Agreement

class PartnerPointInfoViewModel @Inject constructor(
        val repository: PartnerPointInfoRepository) : ViewModel() {

    val partnerPointInfoLiveData = MutableLiveData<Client>()

    /**
     * Agreements sorted by name, paired with an array where entry i is true when agreement i
     * already has a current cart; agreements B and A with a cart for A give ([A, B], [true,
     * false]).
     */
    val agreementBoolLiveData = MutableLiveData<Pair<List<Agreement>, BooleanArray>>()

    private var mPartnerPointId: Uid = Uid.empty

    var partnerPointId: String
        get() = mPartnerPointId.toString()
        set(value) {
            mPartnerPointId= Uid.fromString(value)
        }

    fun setPartnerPointsAgreements(agreementsId: List<Uid>) {
        // Returns before the sync ends, so a reload right after may still see the old carts.
        repository.redefineCarts(mPartnerPointId, agreementsId)
    }

    suspend fun getPartnerPointAgreements() {
        repository.getPartnerPointAgreements(mPartnerPointId)
                .sortedBy { it.name }
                .let {
                    repository.getCurrentCarts(mPartnerPointId)
                            .map { cart -> cart.agreementId }
                            .let { list -> it.map { list.contains(it.id) }.toBooleanArray() }
                            .let { list -> agreementBoolLiveData.postValue(Pair(it, list)) }
                }
    }

    suspend fun getPartnerPointInfo() {
        // A null client is posted as is.
        repository.getPartnerInfo(mPartnerPointId)
                .let { partnerPointInfoLiveData.postValue(it) }
    }
}
