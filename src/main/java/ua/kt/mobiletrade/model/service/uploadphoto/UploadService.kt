/*
 * Runs photo uploads in a started service. Each start intent either replays tasks saved in shared
 * preferences or builds a new task from its extras. startUploadTask records the file path in
 * memory, persists the task, and observes the repository's LiveData until it reports success or
 * null. Success deletes the stored task and the local file, either outcome frees the path, and the
 * service stops itself once no paths remain. onCreate injects the dependencies before any command
 * is handled.
 */
package ua.kt.mobiletrade.model.service.uploadphoto

import android.app.Service
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.IBinder
import java.io.File
import javax.inject.Inject
import org.jetbrains.anko.AnkoLogger
import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.model.bo.PhotoReportType
import ua.kt.mobiletrade.model.tools.SharedHelper

class UploadService: Service(), AnkoLogger {

    @Inject lateinit var sharedHelper: SharedHelper
    @Inject lateinit var uploadServiceRepository: UploadServiceRepository
    @Inject lateinit var uploadServiceSharedHelper: UploadServiceSharedHelper
    /**
     * Local file paths of uploads in progress; a path already here turns a repeated request into a
     * no-op, and an empty set lets the service stop.
     */
    private val mTaskList: MutableSet<String> = mutableSetOf()

    override fun onCreate() {
        super.onCreate()
        val app = application as App
        app.applicationComponent.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleRequest(intent)
        // START_STICKY asks the system to recreate the service after it is killed, and a restart
        // may deliver a null intent, which handleRequest ignores.
        return START_STICKY
    }

    private fun handleRequest(intent: Intent?) {
        intent ?: return
        with(intent.extras) {
            this ?: return
            if (getBoolean(RESTORE_SERVICE_KEY)) {
                uploadServiceSharedHelper.loadTasks().forEach(
                        this@UploadService::startUploadTask
                )
            } else {
                val databaseReference = getString(DATABASE_REFERENCE_KEY)
                val photoReportType = getSerializable(REPORT_TYPE_KEY) as PhotoReportType
                val localFilePath = getString(LOCAL_FILE_PATH_KEY)
                val fileName = File(localFilePath).name
                // The path joins the manager uid, the report type's string form and the file name,
                // for example images/u1/<type>/a.jpg for a file named a.jpg.
                val cloudStorageReference = "images/${sharedHelper.manager.uid}/$photoReportType/$fileName"
                startUploadTask(PhotoTask(localFilePath, databaseReference, cloudStorageReference))
            }
        }
    }

    private fun startUploadTask(task: PhotoTask) {
        if (!existsTask(task)) {
            mTaskList.add(task.localFilePath)
            uploadServiceSharedHelper.saveTask(task)
            val taskLiveData = uploadServiceRepository.uploadTask(task)
            taskLiveData.observeForever(object : Observer<PhotoTask?> {
                override fun onChanged(photoTask: PhotoTask?) {
                    // The first emission is the task before upload; the uploaded state triggers
                    // cleanup, and null (a failed upload) frees the path but keeps the persisted task.
                    if (photoTask == null) {
                        mTaskList.remove(task.localFilePath)
                        taskLiveData.removeObserver(this)
                        checkServiceQueueStatus()
                    } else if (photoTask.uploaded) {
                        uploadServiceSharedHelper.deleteTask(task)
                        task.deletePhotoFile()
                        mTaskList.remove(photoTask.localFilePath)
                        taskLiveData.removeObserver(this)
                        checkServiceQueueStatus()
                    }
                }
            })
        }
    }

    private fun existsTask(photoTask: PhotoTask) = mTaskList.contains(photoTask.localFilePath)

    private fun checkServiceQueueStatus() {
        // Runs after each finished upload; with two uploads running, the first completion leaves
        // size 1, so only the second one stops the service.
        if (mTaskList.size == 0) stopSelf()
    }

    override fun onBind(intent: Intent): IBinder? = null

    companion object {
        const val REPORT_TYPE_KEY = "photoReportType"
        const val LOCAL_FILE_PATH_KEY = "localFilePath"
        const val DATABASE_REFERENCE_KEY = "databaseReference"
        const val RESTORE_SERVICE_KEY = "restoreService"
    }
}
