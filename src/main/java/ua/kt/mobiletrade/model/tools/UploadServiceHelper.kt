/*
 * Starts UploadService with the photo's local path, its report reference and the report type as
 * intent extras, leaving the upload itself to that service.
 */
package ua.kt.mobiletrade.model.tools

import android.content.Context
import android.content.Intent

import ua.kt.mobiletrade.model.bo.PhotoReportType
import ua.kt.mobiletrade.model.service.uploadphoto.UploadService

class UploadServiceHelper(val context: Context): IUploadServiceHelper {

    override fun uploadPhoto(standPhotoPath: String, standPhotoReportReference: String, photoReportType: PhotoReportType) {

        val intent = Intent(context, UploadService::class.java)
        // These extra keys must match the names UploadService reads.
        intent.putExtra("localFilePath", standPhotoPath)
        intent.putExtra("databaseReference", standPhotoReportReference)
        intent.putExtra("photoReportType", photoReportType)
        context.startService(intent)
    }
}
