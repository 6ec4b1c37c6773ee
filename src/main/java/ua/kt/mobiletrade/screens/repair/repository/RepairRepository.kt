package ua.kt.mobiletrade.screens.repair.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import java.util.ArrayList

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.model.bo.Client
import ua.kt.mobiletrade.model.bo.RepairRequest
import ua.kt.mobiletrade.tools.ContainerResponse

class RepairRepository @Inject constructor(val firebaseDb: FirebaseDb) : AnkoLogger,
    IRepairRepository {

    companion object {
        /**
         * Root node; requests live under clientRequests/<clientId>/<timestamp>, so two requests
         * from one client with the same timestamp overwrite each other.
         */
        const val REPAIRS_REQUEST = "clientRequests"
    }

    override suspend fun getPartnerPoint(partnerPointId: String) =
        firebaseDb.clientsDao.getClient(partnerPointId)

    // used to return list of requests
    override fun getRepairRequests(clientId: String): LiveData<ContainerResponse<List<RepairRequest>>> {
        // firebase location path
        val child = "$REPAIRS_REQUEST/$clientId"
        val reference = FirebaseDb.database.getReference(child)
        lateinit var listener: ValueEventListener
        // result data; the listener is attached only while it is observed
        val data = object : MutableLiveData<ContainerResponse<List<RepairRequest>>>() {
            override fun onActive() {
                reference.addValueEventListener(listener)
            }

            override fun onInactive() {
                reference.removeEventListener(listener)
            }
        }

        // addValueEventListener fires once with the current data and again on every later change,
        // so this LiveData keeps updating while observed.
        listener = object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError?) {
                // After onCancelled Firebase sends no further events to this listener, so this
                // failure is the last value until the list is observed again.
                data.value = ContainerResponse(
                    R.string.fragment_repair_download_failed_list,
                    null
                )
            }

            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                var result = ArrayList<RepairRequest>()

                // A missing or empty node yields the empty-list message with obj null, not an
                // empty list.
                if (dataSnapshot == null || dataSnapshot.children == null || dataSnapshot.childrenCount <= 0)
                // no data messages
                    data.value = ContainerResponse(
                        R.string.fragment_repair_download_list_empty,
                        null
                    )
                else {
                    // collect every request that could be parsed
                    dataSnapshot.children.forEach {
                        // get value from request
                        val request: RepairRequest? = it.getValue(RepairRequest::class.java)

                        // Children that map to null are dropped, so the list can be shorter than
                        // childrenCount.
                        if (request != null)
                            result.add(request)
                    }

                    // return request to UI
                    data.value = ContainerResponse(message = null, obj = result)
                }
            }
        }

        return data
    }

    // return one request to UI
    override fun getRepairRequest(clientId: String,requestId: String): LiveData<ContainerResponse<RepairRequest>> {
        // firebase location path
        val child = "$REPAIRS_REQUEST/$clientId/$requestId"
        // result data
        val data = MutableLiveData<ContainerResponse<RepairRequest>>()

        // A one-off read: the listener is dropped after its first value.
        FirebaseDb.database.getReference(child).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                // For a missing path Firebase still passes a non-null snapshot, so obj comes
                // through as null with no message set.
                if (dataSnapshot != null)
                    data.value = ContainerResponse(message = null, obj = dataSnapshot.getValue(RepairRequest::class.java))
                else
                    data.value = ContainerResponse(
                        message = R.string.fragment_repair_download_failed_request,
                        obj = null
                    )
            }

            override fun onCancelled(databaseError: DatabaseError?) {
                data.value = ContainerResponse(
                    message = R.string.fragment_repair_download_failed_request,
                    obj = null
                )
            }
        })

        return data
    }

    // add request to DB
    override fun addRepairRequest(request: RepairRequest) {
        // firebase location path
        val child =
            "$REPAIRS_REQUEST/${request.clientId}/${request.timestamp}"
        // save request to DB
        FirebaseDb.database.getReference(child).setValue(request)
    }

}
