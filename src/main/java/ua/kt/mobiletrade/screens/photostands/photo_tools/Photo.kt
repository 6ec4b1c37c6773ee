package ua.kt.mobiletrade.screens.photostands.photo_tools

/**
 * A general-view or facade photo report as stored in Firebase. Every property has a default, so
 * Firebase's getValue finds a no-argument constructor. confirm is text: "null" while the photo
 * awaits review, then "true" or "false".
 */
class Photo(var comments: String = "") {
    var confirm: String = "null"
    var date: String = ""
    var downloadPhotoUrl: String = ""
    var photoUrl: String = ""
    var timeStamp: String = ""
    var clientId: String = ""
    var clientName: String = ""
    var managerId: String = ""
    var managerName: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
