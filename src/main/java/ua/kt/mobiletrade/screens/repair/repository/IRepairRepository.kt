/*
 * Contract used by RepairViewModel: getPartnerPoint suspends for one client, the two queries
 * return LiveData wrapping a message plus result, and addRepairRequest writes without reporting
 * back.
 */
package ua.kt.mobiletrade.screens.repair.repository

import android.arch.lifecycle.LiveData

import ua.kt.mobiletrade.model.bo.Client
import ua.kt.mobiletrade.model.bo.RepairRequest
import ua.kt.mobiletrade.tools.ContainerResponse

interface IRepairRepository {
    //Actual functions to work with the data
    suspend fun getPartnerPoint(partnerPointId: String): Client

    fun getRepairRequests(clientId: String): LiveData<ContainerResponse<List<RepairRequest>>>
    fun getRepairRequest(clientId:String,requestId: String): LiveData<ContainerResponse<RepairRequest>>
    fun addRepairRequest(request: RepairRequest)
}
