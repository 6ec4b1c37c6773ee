package ua.kt.mobiletrade.screens.photostands.photos

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations

import javax.inject.Inject
import javax.inject.Singleton

import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.firebase.FirebaseQueryLiveData
import ua.kt.mobiletrade.screens.photostands.photo_tools.Photo

@Singleton
class PhotoFacadeRepository @Inject constructor() {

    /**
     * The photo reports under reportsPath/clientUid (clientGeneralViewsReports or
     * clientFacadeReports), in key order, which is the order they were taken.
     */
    fun getPhotos(reportsPath: String, clientUid: String): LiveData<ArrayList<Photo>> =
            Transformations.map(FirebaseQueryLiveData(FirebaseDb.database.getReference("$reportsPath/$clientUid"))) { snapshot ->
                snapshot.children.mapNotNullTo(ArrayList()) { it.getValue(Photo::class.java) }
            }
}
