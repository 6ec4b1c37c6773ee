/*
 * Reads and writes stand data in the Firebase Realtime Database and exposes the reads as LiveData.
 * getStands attaches four persistent value listeners and hands the four resulting LiveData to a
 * StandsMediator. They cover the client's system stands, registered stands and this week's
 * reports, plus the manager's direction id. Each persistent listener is recorded with its query in
 * listOfQueryListeners so close() can detach them. checkBarcode and getReportsPhotos read once and
 * are not recorded. registerStand and deleteStand both touch the standsBarcodes node that
 * checkBarcode reads.
 */
package ua.kt.mobiletrade.screens.photostands.stands.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.debug
import org.jetbrains.anko.info

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.firebase.FirebaseReferenceHelper
import ua.kt.mobiletrade.model.bo.Stand
import ua.kt.mobiletrade.model.bo.StandPhoto
import ua.kt.mobiletrade.model.bo.StandReport

class PhotoStandsRepository @Inject constructor() : AnkoLogger, IPhotoStandsRepository {

    /**
     * Maps each persistent listener to the reference or query it is attached to, because
     * removeEventListener must be called on that same query. Each getStands call adds four
     * entries.
     */
    private val listOfQueryListeners = HashMap<ValueEventListener, Query>()

    /**
     * Builds a new list on every change, adding one Stand per unit of standsCount. A child with
     * standsCount 3 yields three entries, each from a separate fromSystemDataSnapshot call on that
     * child. Children without an integer standsCount, or whose conversion gives null, add nothing.
     */
    private fun getSystemStandsList(clientUid: String): LiveData<ArrayList<Stand>> {
        val systemStandsListRef = "clients/$clientUid/stands"
        val systemStandsListLiveData = MutableLiveData<ArrayList<Stand>>()
        val databaseReference = FirebaseDb.database.reference.child(systemStandsListRef)

        val systemStandsListener = object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                val stands = ArrayList<Stand>()
                dataSnapshot?.children?.let {
                    for (item in it) {
                        val standsCountInSystem = item.child("standsCount").getValue(Int::class.java)
                        if (standsCountInSystem != null)
                            for (i in 0 until standsCountInSystem)
                                Stand.fromSystemDataSnapshot(item)?.let { stands.add(it) }
                    }
                }
                systemStandsListLiveData.value = stands
            }

            // On cancellation only a log line is written, and the LiveData keeps whatever value it
            // last had, or none.
            override fun onCancelled(databaseError: DatabaseError?) {
                debug(databaseError.toString())
            }
        }
        databaseReference.addValueEventListener(systemStandsListener)
        listOfQueryListeners[systemStandsListener] = databaseReference
        return systemStandsListLiveData
    }

    /**
     * A missing node becomes an empty string, so every change delivers a non-null id.
     */
    private fun getDirectionId(managerUid: String): LiveData<String> {
        val directionIdRef = "managers/$managerUid/directionId"
        val directionIdLiveData = MutableLiveData<String>()
        val reference = FirebaseDb.database.reference.child(directionIdRef)
        val directionIdObserver = object : ValueEventListener {

            override fun onDataChange(directionSnapshot: DataSnapshot?) {
                val directionId = directionSnapshot?.getValue(String::class.java) ?: ""
                info { "getDirectionId onDataChange {$directionId}" }
                directionIdLiveData.value = directionId
            }

            override fun onCancelled(databaseError: DatabaseError?) {
                info(databaseError.toString())
            }
        }
        reference.addValueEventListener(directionIdObserver)
        listOfQueryListeners[directionIdObserver] = reference
        return directionIdLiveData
    }

    /**
     * Emits each child under clientStands for the client converted by fromRegisteredDataSnapshot,
     * dropping children that convert to null. These are the entries registerStand writes and
     * deleteStand targets.
     */
    private fun getRegisteredStandsList(clientId: String): LiveData<ArrayList<Stand>> {
        val path = "clientStands/$clientId"
        val registeredStandsRef = FirebaseDb.database.reference.child(path)
        val registeredStandsListLiveData = MutableLiveData<ArrayList<Stand>>()
        val registeredStandsListener = object : ValueEventListener {

            override fun onDataChange(registeredSnapshot: DataSnapshot?) {
                val standsRegisteredList = ArrayList<Stand>()
                registeredSnapshot?.let {
                    for (item in it.children) {
                        Stand.fromRegisteredDataSnapshot(item)?.let { standsRegisteredList.add(it) }
                    }
                }
                registeredStandsListLiveData.value = standsRegisteredList
            }

            override fun onCancelled(databaseError: DatabaseError?) {
                info(databaseError.toString())
            }
        }
        registeredStandsRef.addValueEventListener(registeredStandsListener)
        listOfQueryListeners[registeredStandsListener] = registeredStandsRef
        return registeredStandsListLiveData
    }

    /**
     * Listens to the client's reports ordered by timeStamp, starting at the beginning of the
     * current week. The bound is passed as the decimal string of the epoch milliseconds, not as a
     * number.
     */
    private fun getClientsStandsReportsList(clientId: String): LiveData<ArrayList<StandReport>> {
        val clientsStandsReportsPath = "clientStandsReports/$clientId"

        val query = FirebaseDb.database.getReference(clientsStandsReportsPath)
                .orderByChild("timeStamp")

        val standsReportsWeekStartCalendarKeysFrom = Calendar.getInstance()

        // Start of the current week in UTC
        standsReportsWeekStartCalendarKeysFrom.timeZone = TimeZone.getTimeZone("UTC")
        // Moves to the locale's first day of the current week. For example, on a Wednesday with a
        // Monday week start it lands on that Monday. Setting AM_PM to 0 with the 12-hour HOUR
        // field at 0 then gives midnight.
        standsReportsWeekStartCalendarKeysFrom.set(Calendar.DAY_OF_WEEK, standsReportsWeekStartCalendarKeysFrom.getFirstDayOfWeek())
        standsReportsWeekStartCalendarKeysFrom.set(Calendar.AM_PM, 0)
        standsReportsWeekStartCalendarKeysFrom.set(Calendar.HOUR, 0)
        standsReportsWeekStartCalendarKeysFrom.set(Calendar.MINUTE, 0)
        standsReportsWeekStartCalendarKeysFrom.set(Calendar.SECOND, 0)
        standsReportsWeekStartCalendarKeysFrom.set(Calendar.MILLISECOND, 0)

        val standsReportsWeekStartKeysFrom = standsReportsWeekStartCalendarKeysFrom.timeInMillis.toString()

        val clientsStandsReportsListRef = query.startAt(standsReportsWeekStartKeysFrom)

        val clientsStandsReportsListLiveData = MutableLiveData<ArrayList<StandReport>>()
        val clientsStandsReportsListener = object : ValueEventListener {

            override fun onDataChange(reportsSnapshot: DataSnapshot?) {
                val clientStandsReports = ArrayList<StandReport>()
                reportsSnapshot?.children?.let {
                    for (ds in it) {
                        StandReport.fromDataSnapshot(ds)?.let { standReport -> clientStandsReports.add(standReport) }
                    }
                }
                clientsStandsReportsListLiveData.value = clientStandsReports
            }

            override fun onCancelled(databaseError: DatabaseError?) {
                info(databaseError.toString())
            }
        }
        clientsStandsReportsListRef.addValueEventListener(clientsStandsReportsListener)
        listOfQueryListeners[clientsStandsReportsListener] = clientsStandsReportsListRef
        return clientsStandsReportsListLiveData
    }

    /**
     * Creates a fresh mediator and four new listeners per call, so calling it again without
     * close() leaves the earlier listeners attached too. The reports and direction LiveData are
     * built before the registered and system lists, and all four go to combineStandList.
     */
    override fun getStands(clientId: String, managerUid: String): LiveData<ArrayList<Stand>> {
        val standsLiveData = StandsMediator()
        val clientsStandsReportsList = getClientsStandsReportsList(clientId)
        val directionId = getDirectionId(managerUid)
        standsLiveData.combineStandList(
                getRegisteredStandsList(clientId),
                getSystemStandsList(clientId),
                directionId,
                clientsStandsReportsList
        )
        return standsLiveData
    }

    override fun deleteStand(stand: Stand, clientId: String) {
        // The first path is the barcode marker that registerStand sets and checkBarcode reads. The
        // second is the client's registered entry, keyed by standRegisteredKey.
        FirebaseReferenceHelper().removeValue("standsBarcodes/${stand.barcode}")
        FirebaseReferenceHelper().removeValue("clientStands/$clientId/${stand.standRegisteredKey}")
    }

    override fun checkBarcode(barcode: String): LiveData<Boolean> {
        val checkBarcodeLiveData = MutableLiveData<Boolean>()
        FirebaseDb.database.reference
                .child("standsBarcodes")
                .child(barcode)
                .addListenerForSingleValueEvent(object : ValueEventListener {

                    // True only when the snapshot exists and holds no Boolean, meaning the barcode
                    // has not been marked. A stored marker, a null snapshot or a cancelled read
                    // all give false.
                    override fun onDataChange(dataSnapshot: DataSnapshot?) {
                        if (dataSnapshot != null && dataSnapshot.getValue(Boolean::class.java) == null)
                            checkBarcodeLiveData.value = true
                        else
                            checkBarcodeLiveData.value = false
                    }

                    override fun onCancelled(error: DatabaseError?) {
                        checkBarcodeLiveData.value = false
                    }
                }
                )
        return checkBarcodeLiveData
    }

    override fun registerStand(standForRegistration: Stand.StandForRegistration, clientId: String) {
        val registeredStandsRef = FirebaseDb.database.getReference("clientStands/$clientId")
        // push() on this extra clientId child only generates a unique key locally. The stand
        // itself is written directly under clientStands/clientId/key, the level
        // getRegisteredStandsList iterates.
        val newRegisteredStand = registeredStandsRef
                .child(clientId)
                .push()
        registeredStandsRef
                .child(newRegisteredStand.key)
                .setValue(standForRegistration)
        // Marks the barcode as taken, so later checkBarcode calls for it return false.
        FirebaseDb.database.reference
                .child("standsBarcodes")
                .child(standForRegistration.barcode)
                .setValue(true)
    }

    override fun saveStandReport(ref: String, report: StandReport) {
        // Writes the report at the caller-supplied full path, replacing whatever is stored there.
        FirebaseDb.database.getReference(ref).setValue(report)
    }

    override fun getReportsPhotos(stand: Stand, clientId: String): MutableLiveData<ArrayList<StandPhoto>> {
        val photosListLiveData = MutableLiveData<ArrayList<StandPhoto>>()

        // The lower bound is the first day of the previous month at midnight, in the default time
        // zone rather than UTC. For example, any day in March gives the start of February, and any
        // day in January gives the start of the previous December.
        val calendarKeyFrom = Calendar.getInstance()
        calendarKeyFrom.add(Calendar.MONTH, -1)
        calendarKeyFrom.set(Calendar.DAY_OF_MONTH, 1)
        calendarKeyFrom.set(Calendar.AM_PM, 0)
        calendarKeyFrom.set(Calendar.HOUR, 0)
        calendarKeyFrom.set(Calendar.MINUTE, 0)
        calendarKeyFrom.set(Calendar.SECOND, 0)
        calendarKeyFrom.set(Calendar.MILLISECOND, 0)

        val clientsStandsQuery = FirebaseDb.database.getReference("clientStandsReports/$clientId")
                .orderByChild("timeStamp")
        val standReportsRef = clientsStandsQuery
                .startAt(calendarKeyFrom.timeInMillis.toString())
        // Read once, as the view model takes only the first value, so no listener stays attached
        // for close() to detach.
        standReportsRef.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(reports: DataSnapshot?) {
                // Posts null when the range holds no data or the read is cancelled. Posts an empty
                // list when reports exist but none belong to this stand, so observers can tell the
                // two cases apart.
                if (reports?.value != null) {
                    val photos = ArrayList<StandPhoto>()
                    if (reports.childrenCount > 0) {
                        reports.children.forEach {
                            val report = it.getValue(StandReport::class.java)
                            // A report counts only if its id and barcode both match the stand and
                            // it has a non-empty download URL. confirm is passed on in its string
                            // form.
                            if (report != null
                                    && stand.id == report.id
                                    && stand.barcode == report.barcode
                                    && report.downloadPhotoUrl.isNotEmpty())
                                photos.add(StandPhoto(report.downloadPhotoUrl, report.feedback, report.date, report.confirm.toString()))
                        }
                    }
                    photosListLiveData.value = photos
                } else {
                    photosListLiveData.value = null
                }
            }

            override fun onCancelled(error: DatabaseError?) {
                photosListLiveData.value = null
            }
        })
        return photosListLiveData
    }

    override fun close() {
        // Detaches each recorded listener from the query it was attached to. The map is not
        // cleared, so its entries remain after this call.
        listOfQueryListeners.forEach { it ->
            it.value.removeEventListener(it.key)
        }
    }
}
