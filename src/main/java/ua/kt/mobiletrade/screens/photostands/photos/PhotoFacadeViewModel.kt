/*
 * Turns a chosen client id into two live photo lists. Setting clientUid drives both switchMap
 * streams, each asking the repository for the reports under its own path for that client. Until
 * setClientUid is called, neither list emits.
 */
package ua.kt.mobiletrade.screens.photostands.photos

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import ua.kt.mobiletrade.screens.photostands.photo_tools.Photo
import ua.kt.mobiletrade.tools.Const

/**
 * Serves both photo screens: the general-view photos and the facade photos of the client set
 * through setClientUid.
 */
class PhotoFacadeViewModel @Inject constructor(private val repository: PhotoFacadeRepository) : ViewModel() {

    private val clientUid = MutableLiveData<String>()

    /**
     * switchMap moves to a new repository query whenever the id changes, so observers see only the
     * latest client's photos.
     */
    val generalViewsPhotos: LiveData<ArrayList<Photo>> = Transformations.switchMap(clientUid) {
        repository.getPhotos(Const.FB_CLIENTS_GENERAL_VIEW, it)
    }
    val facadePhotos: LiveData<ArrayList<Photo>> = Transformations.switchMap(clientUid) {
        repository.getPhotos(Const.FB_CLIENTS_FACADE, it)
    }

    fun setClientUid(clientUid: String) {
        // setValue must run on the main thread. It notifies both streams at once, so the two lists
        // switch to the new client together.
        this.clientUid.value = clientUid
    }
}
