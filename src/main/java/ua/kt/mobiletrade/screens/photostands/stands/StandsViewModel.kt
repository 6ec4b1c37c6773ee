/*
 * Backs the photo-stand screen for one client: setting a client id loads that client's stands from
 * the repository, and a selected stand drives a display label. The public actions register a
 * stand, change a stand's barcode, delete a stand, load a stand's photos, and build and send a
 * photo report. Most actions first check the client and the stand, and report failures as string
 * resource ids through a one-shot error event. For a report, formStandReport must succeed and
 * standPhotoFilePath must be set before sendStandReport. clearStatus resets the selected stand,
 * the report and the path after most outcomes.
 */
package ua.kt.mobiletrade.screens.photostands.stands

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.PhotoReportType
import ua.kt.mobiletrade.model.bo.Stand
import ua.kt.mobiletrade.model.bo.StandPhoto
import ua.kt.mobiletrade.model.bo.StandReport
import ua.kt.mobiletrade.model.tools.ISharedHelper
import ua.kt.mobiletrade.model.tools.IUploadServiceHelper
import ua.kt.mobiletrade.screens.photostands.stands.repository.IPhotoStandsRepository
import ua.kt.mobiletrade.tools.IDateUtil
import ua.kt.mobiletrade.tools.IImageHelper
import ua.kt.mobiletrade.tools.aac.SingleLiveEvent

class StandsViewModel @Inject constructor(private val mRepository: IPhotoStandsRepository,
                                          private val dateUtil: IDateUtil,
                                          private val imageHelper: IImageHelper,
                                          private val sharedHelper: ISharedHelper,
                                          private val uploadServiceHelper: IUploadServiceHelper) : ViewModel(), AnkoLogger {

    /**
     * Setting this value makes the stands switchMap query the repository again, for the new id and
     * the current manager's uid.
     */
    private val clientId = MutableLiveData<String>()
    private val currentStandLiveData = MutableLiveData<Stand>()

    /**
     * Only non-empty photo lists from getPhotos are published here, as one-shot events.
     */
    val photosLiveData = SingleLiveEvent<ArrayList<StandPhoto>>()
    val errorLiveData = SingleLiveEvent<Int>()

    /**
     * switchMap only feeds values while stands has an active observer, so stands.value, which
     * checkStand and scanBarcode read, stays null until the screen observes it.
     */
    val stands: LiveData<ArrayList<Stand>> = Transformations.switchMap(clientId) { id ->
        mRepository.getStands(id, sharedHelper.manager.uid)
    }
    /**
     * For barcode 123 and name Shelf this gives "123\Shelf, with a leading quote and a backslash.
     * A null stand, as set by clearStatus, gives an empty label.
     */
    val currentStandText: LiveData<String> = Transformations.map(currentStandLiveData) {
        if (it != null) {
            "\"${it.barcode}\\${it.standName}"
        } else {
            ""
        }
    }
    //try to pass these variables as function parameters
    var standReport: StandReport? = null
    /**
     * An empty path means no photo has been taken yet, and sendStandReport rejects it.
     */
    var standPhotoFilePath: String = ""

    fun setClientId(clientId: String) {
        this.clientId.value = clientId
    }

    fun setCurrentStand(currentStand: Stand) {
        currentStandLiveData.value = currentStand
    }

    /**
     * Only a listed stand whose needToAdd is true can be registered with a scanned barcode. The
     * repository must confirm the barcode before anything is written.
     */
    fun registerNewStand(scannedBarcode: String) {
        val currentStand = currentStandLiveData.value
        if (!checkClient()) return
        if (!checkStand(currentStand)) return
        if (currentStand?.needToAdd == false) {
            errorLiveData.value = R.string.fragment_photostand_error_stand_already_added
            return
        }
        val barcodeLiveData = mRepository.checkBarcode(scannedBarcode)
        // The observer removes itself on the first value. observeForever has no lifecycle owner,
        // so this removal is the only way it is detached.
        val barcodeObserver = object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                barcodeLiveData.removeObserver(this)
                if (t == true) addNewStandToRegistered(scannedBarcode)
                else {
                    errorLiveData.value = R.string.fragment_photostand_error_check_barcode
                    clearStatus()
                }
            }
        }
        barcodeLiveData.observeForever(barcodeObserver)
    }//registerNewStand

    fun editStandsBarcode(barcodeNew: String) {
        val standForEdit = currentStandLiveData.value
        if (!checkClient()) return
        if (!checkStand(standForEdit)) return
        val clientId = clientId.value
        // The stand is saved under the new barcode by deleting the old record and then registering
        // a copy built with the new barcode. The selection is cleared only when the barcode check
        // fails.
        if (clientId?.isNotEmpty() == true && standForEdit != null) {
            val barcodeLiveData = mRepository.checkBarcode(barcodeNew)
            val barcodeObserver = object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    barcodeLiveData.removeObserver(this)
                    if (t == true) {
                        val standToRegister = Stand.StandForRegistration(standForEdit, barcodeNew)
                        mRepository.deleteStand(standForEdit, clientId)
                        mRepository.registerStand(standToRegister, clientId)
                    } else {
                        errorLiveData.value = R.string.fragment_photostand_error_check_barcode
                        clearStatus()
                    }
                }
            }
            barcodeLiveData.observeForever(barcodeObserver)
        }
    }//editStandsBarcode

    /**
     * A stand flagged needToAdd is not registered yet, so there is nothing to delete.
     */
    fun deleteStand(stand: Stand) {
        if (!checkClient()) return
        if (!checkStand(stand)) return
        if (stand.needToAdd) {
            errorLiveData.value = R.string.fragment_photostand_error_stand_cant_be_deleted
            return
        }
        clientId.value?.let {
            mRepository.deleteStand(stand, it)
        }
    }//deleteStand

    /**
     * This picks the first loaded stand whose barcode matches. On a miss, null is still assigned,
     * which clears the selection and empties the label after the error is posted.
     */
    fun scanBarcode(barcode: String) {
        val standToAdd = stands.value?.firstOrNull { it.barcode == barcode }
        if (standToAdd == null) {
            errorLiveData.value = R.string.fragment_photostand_error_scan_barcode
        }
        currentStandLiveData.value = standToAdd
    }//scanBarcode

    /**
     * The upload happens only when there is a photo path, a formed report, and the compression and
     * rotation succeed. Every outcome ends in clearStatus, so a retry has to form the report
     * again.
     */
    fun sendStandReport() {
        val standReport = standReport
        if (standPhotoFilePath.isNotEmpty() && standReport != null) {
            if (imageHelper.compressAndRotatePhoto(standPhotoFilePath)) {
                uploadStandReport(standReport, standPhotoFilePath)
                clearStatus()
            } else {
                errorLiveData.value = R.string.fragment_photostand_error_make_photo
                clearStatus()
            }
        } else {
            errorLiveData.value = R.string.fragment_photostand_error_make_photo
            clearStatus()
        }
    }//sendStandReport

    /**
     * A null result posts a load error and an empty list posts an empty-result message. Both clear
     * the selection, and only a non-empty list reaches photosLiveData.
     */
    fun getPhotos(stand: Stand) {
        if (!checkClient()) return
        if (!checkStand(stand)) return
        clientId.value?.let { clientId ->
            val photosLiveData = mRepository.getReportsPhotos(stand, clientId)
            val photosObserver = object : Observer<ArrayList<StandPhoto>> {
                override fun onChanged(t: ArrayList<StandPhoto>?) {
                    photosLiveData.removeObserver(this)
                    if (t == null) {
                        errorLiveData.value = R.string.fragment_photostand_error_load_photos
                        clearStatus()
                        return
                    }
                    if (t.isEmpty()) {
                        errorLiveData.value = R.string.fragment_photostand_empty_load_photos
                        clearStatus()
                        return
                    }
                    this@StandsViewModel.photosLiveData.value = t
                }
            }
            photosLiveData.observeForever(photosObserver)
        }
    }//getPhotos

    /**
     * This must run before sendStandReport because it stores the report that sendStandReport
     * reads. An unregistered stand is rejected without clearing the selection, while a missing
     * stand clears it.
     */
    fun formStandReport(): Boolean {
        if (currentStandLiveData.value?.needToAdd == true) {
            errorLiveData.value = R.string.fragment_photostand_error_make_photo
            return false
        }
        val manager = sharedHelper.manager
        val standForExportLiveData = currentStandLiveData.value
        standReport = standForExportLiveData?.let {
            // One timestamp feeds both date and timeStamp, so they always agree.
            val currentTimeStamp = dateUtil.getCurrentTimeStamp()
            StandReport(barcode = it.barcode,
                    clientId = it.clientId, clientName = it.clientName,
                    date = dateUtil.getDayMonthYearFromLong(currentTimeStamp),
                    id = it.id, managerId = manager.managerId,
                    standCharacteristicId = it.standCharacteristicId,
                    standCharacteristicName = it.standCharacteristicName,
                    standName = it.standName, targetGroupId = it.targetGroupId,
                    targetGroupName = it.targetGroupName, timeStamp = currentTimeStamp.toString(),
                    unitId = manager.unitId, unitName = manager.unitName,
                    unixTime = currentTimeStamp)
        }
        if (standReport == null) {
            errorLiveData.value = R.string.fragment_photostand_error_make_photo_empty_barcode
            clearStatus()
            return false
        }
        return true
    }//formStandReport

    private fun uploadStandReport(standReport: StandReport, standPhotoFilePath: String) {
        // For clientId 42 and timeStamp 1500 the path is clientStandsReports/42/1500. The same
        // path goes to the upload and to the saved report, which links the report to its photo.
        val imagePath = "clientStandsReports/${standReport.clientId}/${standReport.timeStamp}"
        uploadServiceHelper.uploadPhoto(standPhotoFilePath, imagePath, PhotoReportType.PhotoStand)
        mRepository.saveStandReport(imagePath, standReport)
    }//uploadStandReport

    /**
     * Does nothing if the client or the stand is missing, but always clears the selection
     * afterwards.
     */
    private fun addNewStandToRegistered(scannedBarcode: String) {
        clientId.value?.let { clientId ->
            currentStandLiveData.value?.let {
                val standToRegister = Stand.StandForRegistration(it, scannedBarcode)
                mRepository.registerStand(standToRegister, clientId)
            }
        }
        clearStatus()
    }

    /**
     * This only checks for null, so an empty id passes. editStandsBarcode tests for an empty id
     * separately.
     */
    private fun checkClient(): Boolean {
        if (clientId.value == null) {
            errorLiveData.value = R.string.fragment_photostand_error_client_empty
            return false
        }
        return true
    }

    /**
     * Membership uses Stand equality against the loaded list. The check fails while the stands
     * have not loaded.
     */
    private fun checkStand(stand: Stand?): Boolean {
        if (stands.value?.contains(stand) == true) {
            return true
        } else {
            errorLiveData.value = R.string.fragment_photostand_error_stand_wrong
            return false
        }
    }//checkStand

    /**
     * A cancelled camera intent drops the formed report and the selection.
     */
    fun onIntentPhotoCancel() {
        errorLiveData.value = R.string.fragment_photostand_canceled
        clearStatus()
    }//onIntentPhotoCancel

    /**
     * Internal, so the module's own code can reset the report flow as well.
     */
    internal fun clearStatus() {
        currentStandLiveData.value = null
        standReport = null
        standPhotoFilePath = ""
    }

    /**
     * Closes the repository when the ViewModel is destroyed. Observers added with observeForever
     * are only removed once they receive a value.
     */
    override fun onCleared() {
        super.onCleared()
        mRepository.close()
    }//onCleared
}
