package ua.kt.mobiletrade.screens.photostands.stands.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.model.bo.Stand
import ua.kt.mobiletrade.model.bo.StandReport

/**
 * Emits the merged stand list only after all four sources have delivered a non-null value at least
 * once.
 */
class StandsMediator : MediatorLiveData<ArrayList<Stand>>(), AnkoLogger {

    private var systemStands: ArrayList<Stand> = ArrayList()
    private var registeredStands: ArrayList<Stand> = ArrayList()
    private var combinedStandList: ArrayList<Stand> = ArrayList()
    private var clientsStandsReports: ArrayList<StandReport> = ArrayList()
    private var directionId = ""

    private var isSystemStands = false
    private var isRegisteredStands = false
    private var isDirectionId = false
    private var isClientsStandsReports = false

    private val systemStandsObserver = Observer<ArrayList<Stand>> {
        it?.let {
            systemStands = it
            isSystemStands = true
            combineResult()
        }
    }

    private val registeredStandsObserver = Observer<ArrayList<Stand>> {
        it?.let {
            registeredStands = it
            isRegisteredStands = true
            combineResult()
        }
    }

    private val directionIdObserver = Observer<String> {
        directionId = ""
        it?.let {
            directionId = it
            isDirectionId = true
            combineResult()
        }
    }

    private val clientsStandsReportsObserver = Observer<ArrayList<StandReport>> {
        it?.let {
            clientsStandsReports = it
            isClientsStandsReports = true
            combineResult()
        }
    }

    fun combineStandList(registeredStand: LiveData<ArrayList<Stand>>,
                         systemStand: LiveData<ArrayList<Stand>>,
                         directionId: LiveData<String>,
                         clientStandsReports: LiveData<ArrayList<StandReport>>) {

        addSource(registeredStand, registeredStandsObserver)
        addSource(systemStand, systemStandsObserver)
        addSource(directionId, directionIdObserver)
        addSource(clientStandsReports, clientsStandsReportsObserver)
    }

    /**
     * Combine system and registered stand lists into one
     */
    private fun combineResult() {

        // Null emissions never set these flags, so a source that has only sent null holds back
        // every emission.
        if (!isSystemStands || !isRegisteredStands || !isDirectionId || !isClientsStandsReports) return

        combinedStandList = ArrayList()

        // These copies hold the same Stand objects, so the flag changes below also change the
        // objects in the source lists.
        val iteratorSystemStands = ArrayList(systemStands)
        val iteratorRegisteredStands = ArrayList(registeredStands)


        //First of all gathering in combinedStads list all coincide stands from two lists
        for (eachSystemStand in iteratorSystemStands.lastIndex downTo 0) {
            for (eachRegStand in iteratorRegisteredStands.lastIndex downTo 0) {
                if (iteratorSystemStands[eachSystemStand].id == iteratorRegisteredStands[eachRegStand].id) {
                    // For a matched id the registered object is kept, cleared of the add and
                    // delete marks an earlier run may have left on it.
                    iteratorRegisteredStands[eachRegStand].needToAdd = false
                    iteratorRegisteredStands[eachRegStand].needToDelete = false
                    combinedStandList.add(iteratorRegisteredStands[eachRegStand])
                    iteratorSystemStands.removeAt(eachSystemStand)
                    iteratorRegisteredStands.removeAt(eachRegStand)
                    break
                }
            }
        }

        //After that join all unique stands from system stands list
        for (eachSystemStand in iteratorSystemStands) {
            eachSystemStand.needToAdd = true
            eachSystemStand.needToDelete = false
            combinedStandList.add(eachSystemStand)
        }

        //And all unique stands from new registered stands also add to this list
        //but we should also mark which stands need to delete
        for (eachRegisterStand in iteratorRegisteredStands) {

            // A leftover registered id that is already in the list turns that entry into a delete
            // too.
            for (eachCombinedStand in combinedStandList) {
                if (eachCombinedStand.id == eachRegisterStand.id) {
                    eachCombinedStand.needToDelete = true
                    eachCombinedStand.needToAdd = false
                }
            }

            eachRegisterStand.needToDelete = true
            eachRegisterStand.needToAdd = false
            combinedStandList.add(eachRegisterStand)
        }

        //Mark the stands with direction
        combinedStandList.forEach {
            it.primeDirection = it.directions.contains(directionId)
        }

        //Mark all captured stand from clients registered stands
        //and put this stands lists to the MediatorLiveData
        isStandsCaptured()
    }

    /**
     * Find and mark photographed stands
     */
    private fun isStandsCaptured() {

        for (eachStand in combinedStandList) {

            // The captured flag is only ever set here, never cleared.
            if (eachStand.captured) continue //Skip stands that are already captured

            for (eachReport in clientsStandsReports) {
                // A report counts only when both id and barcode match.
                if (eachStand.id == eachReport.id &&
                        eachStand.barcode == eachReport.barcode) {
                    eachStand.captured = true
                }
            }
        }
        // A new list instance is published on each run.
        value = ArrayList(combinedStandList)
    }
}
