/*
 * Declares the stand operations the photo-stands screens use: live stand and photo lists, a
 * barcode availability check, and writes for registration, reports and deletion. In
 * PhotoStandsRepository, close() detaches the listeners that getStands leaves attached.
 */
package ua.kt.mobiletrade.screens.photostands.stands.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import ua.kt.mobiletrade.model.bo.Stand
import ua.kt.mobiletrade.model.bo.StandPhoto
import ua.kt.mobiletrade.model.bo.StandReport

interface IPhotoStandsRepository {
    fun getStands(clientId: String, managerUid: String): LiveData<ArrayList<Stand>>
    fun registerStand(standForRegistration: Stand.StandForRegistration, clientId: String)
    fun checkBarcode(barcode: String): LiveData<Boolean>
    fun saveStandReport(ref: String, report: StandReport)
    fun deleteStand(stand: Stand, clientId: String)
    fun getReportsPhotos(stand: Stand, clientId: String): MutableLiveData<ArrayList<StandPhoto>>
    fun close()
}
