/*
 * Reads the AppVersionStatus record stored under the bdVersion node of the Firebase database. It
 * offers two ways: LiveData that maps each snapshot to the object, or a one-off suspending read
 * wrapped in a ResourceResponse.
 */
package ua.kt.mobiletrade.db.firebase

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations

import ua.kt.mobiletrade.auth.AppVersionStatus
import ua.kt.mobiletrade.tools.aac.ResourceResponse

private const val VERSION_TABLE = "bdVersion"

private const val NEED_LOGOUT_KEY = "needLogout"

private const val VERSION_KEY = "version"

class AppVersionStatusDao {

    fun getAppVersionStatusLiveData(): LiveData<AppVersionStatus?> {
        val ref = FirebaseDb.database.reference.child(VERSION_TABLE)
        return Transformations.map(FirebaseQueryLiveData(ref)) { it.getValue(AppVersionStatus::class.java) }
    }

    suspend fun getAppVersionStatus(): ResourceResponse<AppVersionStatus> {
        val ref = FirebaseDb.database.reference.child(VERSION_TABLE)
        // A missing node, or data that does not map to AppVersionStatus, yields an Error here,
        // while the LiveData variant emits null instead.
        val snapshot = ref.addSuspendQuery()
        val appVersionStatus = snapshot.getValue(AppVersionStatus::class.java)
        return if (appVersionStatus != null) {
            ResourceResponse.Success(appVersionStatus)
        } else {
            ResourceResponse.Error("Cant get AppVersionStatus")
        }
    }
}
