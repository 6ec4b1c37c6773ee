/*
 * One photo upload job: the local file, the target database node and storage path, an uploaded
 * flag, and helpers that give the file's URI or delete the file.
 */
package ua.kt.mobiletrade.model.service.uploadphoto

import android.net.Uri
import java.io.File
import java.net.URI

class PhotoTask(
        var localFilePath: String,
        var eventDatabaseReference: String,
        var cloudStorageReference: String
) {
    var uploaded: Boolean = false
    val fileNetUri: URI get() = File(localFilePath).toURI()
    val fileAndroidUri: Uri get() = Uri.fromFile(File(fileNetUri))

    fun deletePhotoFile(): Boolean = File(fileNetUri).delete()
}
