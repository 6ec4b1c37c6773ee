/*
 * Holds one repair request between a client and a manager; every field has a default, so Kotlin
 * also generates a no-argument constructor.
 */
package ua.kt.mobiletrade.model.bo

data class RepairRequest(
        val clientId: String = "",
        val clientName: String = "",
        val managerId: String = "",
        val managerName: String = "",
        val timestamp: String = "",
        val createDate: String = "",
        val requestDate: String = "",
        val type: Int = 0,
        val message: String = "",
        var status: Int? = null,
        var comment: String? = null
) {
    /**
     * Integer codes meant for status, which stays null until something assigns it.
     */
    companion object {
        const val STATUS_WAIT = 0
        const val STATUS_ACCEPTED = 1
        const val STATUS_REJECTED = 2
    }
}
