/*
 * Works out what the app should do next, as a SessionIntent, from the sign-in state, the store's
 * app version, the manager's profile and how fresh the ERP data is. initAppFun runs
 * checkSessionIntent behind a busy flag and posts the result to sessionIntentSingleLiveEvent.
 * checkSessionIntent calls the version check, the manager sync and the ERP download in turn, and
 * it returns early at the first result that is not NOTHING. Two other methods map repository
 * LiveData streams to intents, and each call to them builds a new mapped LiveData. logout stops
 * the Firebase sync that a successful check starts.
 */
package ua.kt.mobiletrade.screens

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.util.Log

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.withContext

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.BuildConfig
import ua.kt.mobiletrade.auth.AppVersionStatus
import ua.kt.mobiletrade.auth.AuthStatus
import ua.kt.mobiletrade.model.bo.Manager
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.navigation.Tab
import ua.kt.mobiletrade.model.tools.SynchronizerERP
import ua.kt.mobiletrade.tools.IDateUtil
import ua.kt.mobiletrade.tools.aac.ResourceResponse
import ua.kt.mobiletrade.tools.aac.SingleLiveEvent

/**
 * The dependencies come from injection, and the repository is the only source of auth, version,
 * manager and sync data here.
 */
class BaseViewModel @Inject constructor(
    private var dateUtil: IDateUtil,
    private val repository: IBaseRepository,
    private val synchronizerERP: SynchronizerERP
) : ViewModel(), AnkoLogger {

    /**
     * The flag is set before the check and cleared in finally, so a second initAppFun call made
     * while a check is running returns at once without posting anything.
     */
    private var checkSessionIntentInProgress = false

    /**
     * initAppFun uses postValue, so it can fill this event from any thread.
     */
    val sessionIntentSingleLiveEvent = SingleLiveEvent<SessionIntent>()

    fun checkAppVersionStatusIntentLiveData(): LiveData<SessionIntent?> {
        // While the store version is still null, the mapped value is null rather than an intent,
        // so observers must handle null.
        return Transformations.map(repository.appVersionStoreLiveData) { appVersionStatus ->
            appVersionStatus?.let {
                checkAppVersionStatus(appVersionStatus, repository.appVersionCurrent)
            }
        }
    }

    fun getAuthStatusIntentLiveData(): LiveData<SessionIntent?> {
        return Transformations.map(repository.authStatusLiveData) { authStatus ->
            authStatus?.let {
                // This mapping sends NONE to LOGOUT, whereas checkSessionIntent sends the same
                // status to LOGIN_SCREEN.
                when (authStatus) {
                    AuthStatus.NONE -> SessionIntent.LOGOUT
                    AuthStatus.SIGNED_IN -> SessionIntent.NOTHING
                }
            }
        }
    }

    /**
     * Each call builds a new list in display order, with six tabs, or nine when the build flag
     * adds the assortment, cart and orders tabs after the first tab.
     */
    fun getNavigationPoints(): ArrayList<Tab> {
        val tabList = ArrayList<Tab>()
        tabList.add(Tab.PARTNER_POINT_INFO_FRAGMENT)
        if (BuildConfig.IS_ERP_PARTNER_NEED_TO_SHOW) {
            tabList.add(Tab.ASSORTMENT_FRAGMENT)
            tabList.add(Tab.CART_FRAGMENT)
            tabList.add(Tab.ORDERS_LIST_FRAGMENT)
        }
        tabList.add(Tab.LIST_REPAIR_FRAGMENT)
        tabList.add(Tab.PHOTO_STANDS_FRAGMENT)
        tabList.add(Tab.PHOTO_GENERAL_ACTIVITY)
        tabList.add(Tab.PHOTO_FACADE_ACTIVITY)
        tabList.add(Tab.REC_ORDERS_FRAGMENT)
        return tabList
    }

    /**
     * Each read goes to the repository, so it reflects the latest saveManagerLocal.
     */
    val manager: Manager
        get() = repository.managerLocal

    suspend fun initAppFun() {
        if (checkSessionIntentInProgress) return
        checkSessionIntentInProgress = true
        try {
            val checkSessionIntent = checkSessionIntent()
            sessionIntentSingleLiveEvent.postValue(checkSessionIntent)
        } finally {
            // reset when the check throws or is cancelled too, so a later call runs it again
            checkSessionIntentInProgress = false
        }
    }

    /**
     * The result is true when the repository finds a point for the parsed uid.
     */
    suspend fun checkPartnerPoint(partnerPointId: String): Boolean {
        val partnerPoint = repository.getPartnerPoint(Uid.fromString(partnerPointId))
        return partnerPoint != null
    }

    private fun checkAppVersionStatus(
        appVersionStatus: AppVersionStatus,
        appVersionCurrent: Int
    ): SessionIntent {
        // Only a store version strictly above the current one acts. With store 12 and current 11,
        // needLogout=true gives LOGOUT and false gives UPDATE_APP, while store 11 or lower gives
        // NOTHING whatever needLogout says.
        if (appVersionStatus.version > appVersionCurrent &&
            appVersionStatus.needLogout
        ) {
            return SessionIntent.LOGOUT
        } else if (appVersionStatus.version > appVersionCurrent &&
            !appVersionStatus.needLogout
        ) {
            return SessionIntent.UPDATE_APP
        } else {
            return SessionIntent.NOTHING
        }
    }

    /**
     * A failed store lookup yields NOTHING, so an error never blocks the session.
     */
    suspend fun checkAppVersionStatus(): SessionIntent {
        val appVersionStoreResponse = repository.getAppVersionStore()
        return when (appVersionStoreResponse) {
            is ResourceResponse.Error -> SessionIntent.NOTHING
            is ResourceResponse.Success -> {
                val appVersionCurrent = repository.appVersionCurrent
                checkAppVersionStatus(appVersionStoreResponse.data, appVersionCurrent)
            }
        }
    }


    suspend fun syncManagerInfo(): SessionIntent {
        val userId = repository.authUid
        // Without an auth uid the user must sign in, and the local manager is left alone.
        if (userId == null) {
            return SessionIntent.LOGIN_SCREEN
        } else {
            val managerLocal = repository.managerLocal
            // A null result from the repository means the profile isn't available yet, so the
            // method returns WAITING_USER_DATA and saves nothing.
            val managerInfo = repository.getManagerInfo(userId)
            if (managerInfo != null) {
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    Log.i(loggerTag, "managerInfo $managerInfo")
                }

                // The user counts as the same only when uid, email and user1cId all match. Any
                // difference replaces the local manager completely, and that drops its erpUid and
                // price type.
                if (managerLocal.uid == managerInfo.uid && managerLocal.email == managerInfo.email && managerLocal.user1cId == managerInfo.user1cId) {
                    // same user: keep the locally chosen ERP uid and price type
                    val manager = managerInfo.copy(
                        erpUid = managerLocal.erpUid,
                        defaultTypePriceUID = managerLocal.defaultTypePriceUID
                    )
                    repository.saveManagerLocal(manager)
                } else {
                    repository.saveManagerLocal(managerInfo)
                }
                return SessionIntent.NOTHING
            } else
                return SessionIntent.WAITING_USER_DATA
        }
    }

    /**
     * Order matters: auth first, then app version, then manager sync, then the ERP data, and
     * Firebase sync starts only after all of them pass, so an outdated or logged-out app never
     * starts syncing.
     */
    suspend fun checkSessionIntent(): SessionIntent {
        val authStatus = repository.authStatus
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "authStatus $authStatus")
        }
        if (authStatus == AuthStatus.NONE) {
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, SessionIntent.LOGIN_SCREEN.toString())
            }
            return SessionIntent.LOGIN_SCREEN
        }
        // The check runs on DefaultDispatcher. Only UPDATE_APP and LOGOUT stop the flow here,
        // because the check returns NOTHING on errors too.
        val status = withContext(DefaultDispatcher) {
            checkAppVersionStatus()
        }
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "status $status")
        }
        if (status == SessionIntent.UPDATE_APP) {
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, SessionIntent.UPDATE_APP.toString())
            }

            return SessionIntent.UPDATE_APP
        }
        if (status == SessionIntent.LOGOUT) {
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, SessionIntent.LOGOUT.toString())
            }
            return SessionIntent.LOGOUT
        }
        val managerInfoSessionIntent = withContext(DefaultDispatcher) {
            syncManagerInfo()
        }
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "managerInfoSessionIntent $managerInfoSessionIntent")
        }
        // Any value from syncManagerInfo other than NOTHING, such as LOGIN_SCREEN or
        // WAITING_USER_DATA, is passed straight to the caller.
        if (managerInfoSessionIntent != SessionIntent.NOTHING) {
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, "managerInfoSessionIntent $managerInfoSessionIntent")
            }
            return managerInfoSessionIntent
        }
        // The ERP data is downloaded again once the last sync is older than the update deadline.
        val lastSync = withContext(DefaultDispatcher) { repository.getLastSyncTimestamp() } ?: 0L
        // A missing last-sync timestamp counts as 0, so a device that has never synced always
        // downloads.
        if (lastSync < dateUtil.getDeadlineTimestampUpdateDb()) {
            // When the download fails, the method returns UPDATE_DB and no timestamp is saved, so
            // the next check tries again.
            if (!withContext(DefaultDispatcher) { synchronizerERP.loadAndSaveData() }) return SessionIntent.UPDATE_DB
            // The new timestamp is stored only after the download succeeds.
            repository.saveSyncTimestamp(repository.deviceInfo, dateUtil.getCurrentTimeStamp())
        }
        val authUid: String? = repository.authUid
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "authUid $authUid")
        }
        // A blank uid is rejected here as well as a null one, and then the method returns LOGOUT
        // without starting Firebase sync.
        if (!authUid.isNullOrBlank()) {
            repository.startSyncFirebase(authUid!!)
        } else {
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, SessionIntent.LOGOUT.toString())
            }
            return SessionIntent.LOGOUT
        }
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "All ok")
        }
        return SessionIntent.NOTHING
    }

    /**
     * This only stops the Firebase sync; the auth state and the saved manager are not changed
     * here.
     */
    fun logout() {
        repository.stopSyncFirebase()
    }
}
