package ua.kt.mobiletrade.model.service.uploadphoto

import android.arch.lifecycle.MutableLiveData
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import ua.kt.mobiletrade.db.firebase.FirebaseDb

class UploadServiceRepository: AnkoLogger {
    fun uploadTask(task: PhotoTask): MutableLiveData<PhotoTask> {
        val taskLiveData = MutableLiveData<PhotoTask>()
        // Set before the upload so observers get the task at once; setValue must run on the main
        // thread.
        taskLiveData.value = task
        FirebaseStorage.getInstance().getReference(task.cloudStorageReference)
        .putFile(task.fileAndroidUri, StorageMetadata.Builder().build())
        .addOnProgressListener { info("uploadTask Started $it") }
        .addOnFailureListener {
            info("uploadTask Oh failed! $it")
            // null tells the service that this upload ended without success
            taskLiveData.value = null
        }
        .addOnSuccessListener {
            info("uploadTask Hey its success! $it")
            val downloadPhotoUrl = "${it.downloadUrl}"
            val photoReportMap = HashMap<String, Any>()
            photoReportMap["downloadPhotoUrl"] = downloadPhotoUrl
            // updateChildren adds the download link and keeps the event's other children.
            FirebaseDb.database.getReference(task.eventDatabaseReference).updateChildren(photoReportMap)
            // Only success marks the task uploaded; after a failure null is emitted and the task
            // stays persisted for a restore.
            task.uploaded = true
            taskLiveData.value = task
        }
        return taskLiveData
    }
}
