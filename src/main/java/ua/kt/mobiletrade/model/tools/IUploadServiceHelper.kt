/*
 * Contract for handing a local photo file and its report reference off for upload.
 */
package ua.kt.mobiletrade.model.tools

import ua.kt.mobiletrade.model.bo.PhotoReportType

interface IUploadServiceHelper {
    fun uploadPhoto(standPhotoPath: String, standPhotoReportReference: String, photoReportType: PhotoReportType)
}
