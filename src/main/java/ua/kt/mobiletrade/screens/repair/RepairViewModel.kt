/*
 * Holds repair-request state for one client and exposes it to the UI as LiveData. Callers load the
 * client with setPartnerPoint, then push a client id or request id into a trigger LiveData.
 * switchMap turns each push into a fresh repository query, and map unwraps the ContainerResponse,
 * passing any message on to messageLiveData as a one-shot event.
 */
package ua.kt.mobiletrade.screens.repair

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import java.util.Calendar

import javax.inject.Inject

import ua.kt.mobiletrade.model.bo.Client
import ua.kt.mobiletrade.model.bo.RepairRequest
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.screens.repair.repository.IRepairRepository
import ua.kt.mobiletrade.tools.ContainerResponse
import ua.kt.mobiletrade.tools.DateUtil
import ua.kt.mobiletrade.tools.aac.SingleLiveEvent

class RepairViewModel @Inject constructor(
    private val repo: IRepairRepository,
    private val sharedHelper: SharedHelper
) : ViewModel() {

    /**
     * Starts as an empty Client(). The queries and addRequest all read its clientId, so
     * setPartnerPoint should finish before any of them runs.
     */
    var client: Client = Client()

    private val clientIdLiveData = MutableLiveData<String>()
    private val requestIdLiveData = MutableLiveData<String>()

    // Collect data from backend
    private val listResponse: LiveData<ContainerResponse<List<RepairRequest>>> =
        Transformations.switchMap(clientIdLiveData) { input ->
            repo.getRepairRequests(input)
        }

    /**
     * client.clientId is read when a request id arrives, so a later change to client does not redo
     * the current query.
     */
    private val requestResponse: LiveData<ContainerResponse<RepairRequest>> =
        Transformations.switchMap(requestIdLiveData) { input ->
            repo.getRepairRequest(client.clientId, input)
        }

    // used to notify UI about informational messages
    val messageLiveData = SingleLiveEvent<Int>()

    // data for UI
    val listOfRequest: LiveData<List<RepairRequest>> =
        Transformations.map(listResponse) {
            // The message is raised as a side effect of map, which runs only while listOfRequest
            // has an active observer.
            if (it.message != null) messageLiveData.value = it.message
            it.obj
        }

    val request: LiveData<RepairRequest> =
        Transformations.map(requestResponse) {
            if (it.message != null) messageLiveData.value = it.message
            it.obj
        }

    // Functions to interact with the repository and get the data
    fun addRequest(message: String, requestDate: String) {
        DateUtil().let {
            val calendar = Calendar.getInstance()
            val currentTime = calendar.timeInMillis

            val repairRequest = RepairRequest(
                client.clientId, client.clientName,
                sharedHelper.manager.managerId, sharedHelper.manager.managerName,
                currentTime.toString(), it.get1CTimeFormat(calendar.time),
                requestDate, 0, message
            )
            repo.addRepairRequest(repairRequest)
        }
    }

    fun getRepairRequest(requestId: String) {
        // Every set, even of the same id, makes switchMap run the query again, because the
        // repository returns a new LiveData each time.
        requestIdLiveData.value = requestId
    }

    fun getRepairsList() {
        clientIdLiveData.value = client.clientId
    }

    suspend fun setPartnerPoint(partnerPointId: String) {
        client = repo.getPartnerPoint(partnerPointId)
    }

    fun getPartnerPointId(): String = client.clientId
}
