/*
 * Holds one manager's profile as an immutable record that Firebase Realtime Database can map a
 * stored node onto, together with string constants naming that record's fields.
 */
package ua.kt.mobiletrade.model.bo

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor the Firebase
 * mapper needs, and the annotation makes it skip stored fields with no matching property. Only
 * defaultTypePriceUID defaults to a fixed identifier instead of an empty string.
 */
@IgnoreExtraProperties
data class Manager(
        val uid: String = "",
        val active: Boolean = false,
        val directionId: String = "",
        val directionName: String = "",
        val email: String = "",
        val headId: String = "",
        val headName: String = "",
        val managerId: String = "",
        val managerName: String = "",
        val unitId: String = "",
        val unitName: String = "",
        val user1cId: String = "",
        val user1cName: String = "",
        val erpUid: String = "",
        val defaultTypePriceUID: String = "c50d4c2f-bfa1-11e7-80e3-005056a9e260"
) {

    /**
     * Most keys differ from the property names in case, for example Uid versus uid; only
     * key_ERP_UID matches its property exactly.
     */
    companion object {
        const val key_Active = "Active"
        const val key_UID = "Uid"
        const val key_Email = "Email"
        const val key_ERP_UID = "erpUid"
        const val key_DirectionId = "DirectionId"
        const val key_DirectionName = "DirectionName"
        const val key_HeadId = "HeadId"
        const val key_HeadName = "HeadName"
        const val key_ManagerId = "ManagerId"
        const val key_ManagerName = "ManagerName"
        const val key_UnitId = "UnitId"
        const val key_UnitName = "UnitName"
        const val key_User1cId = "User1cId"
        const val key_User1cName = "User1cName"
        const val key_DefaultTypePriceUID = "DefaultTypePriceUID"
    }

}
