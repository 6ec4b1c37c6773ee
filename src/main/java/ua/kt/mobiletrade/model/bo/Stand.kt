/*
 * Models a stand stored in the Firebase Realtime Database, and builds one from a snapshot in two
 * ways. Both Loader methods fill the fields with getValue, then add to directions each child key
 * shaped like a lowercase UUID. The registered variant also keeps the node's own key. Getters
 * marked @get:Exclude keep local flags out of what Firebase writes. StandForRegistration copies
 * the system fields under a new barcode.
 */
package ua.kt.mobiletrade.model.bo

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

/**
 * Lets getValue ignore snapshot children with no matching property, such as the direction keys.
 */
@IgnoreExtraProperties
data class Stand(
    //Данные системного стенда
    var barcode: String = "",
    var clientId: String = "",
    var clientName: String = "",
    var id: String = "",
    var standCharacteristicId: String = "",
    var standCharacteristicName: String = "",
    var standId: String = "",
    var standName: String = "",
    var targetGroupId: String = "",
    var targetGroupName: String = "",
    val directions: ArrayList<String> = ArrayList(),
    //Данные зарегистрированного стенда
    @get:Exclude var standRegisteredKey: String = "",
    @get:Exclude var captured: Boolean = false,
    //Флажок нужно ли добавить стенд
    @get:Exclude var needToAdd: Boolean = false,
    //Флажок нужно ли удалить стенд
    @get:Exclude var needToDelete: Boolean = false,
    //Флажок принадлежит ли стенд первичной группе
    @get:Exclude var primeDirection: Boolean = false
) {

    /**
     * Snapshot of the stand's system fields with a substituted barcode. It leaves out directions
     * and every excluded flag.
     */
    class StandForRegistration(stand: Stand, barcode: String) {
        val barcode = barcode
        val id = stand.id
        val standName = stand.standName
        val standId = stand.standId
        val clientId = stand.clientId
        val standCharacteristicId = stand.standCharacteristicId
        val clientName = stand.clientName
        val standCharacteristicName = stand.standCharacteristicName
        val targetGroupId = stand.targetGroupId
        val targetGroupName = stand.targetGroupName
    }

    companion object Loader {
        fun fromSystemDataSnapshot(dataSnapshot: DataSnapshot): Stand? {
            val stand = dataSnapshot.getValue(Stand::class.java)
            stand?.let {
                for (s in dataSnapshot.children) {
                    // A key counts as a direction only if it has 8-4-4-4-12 groups of digits or
                    // lowercase letters; other children are skipped.
                    s.key?.let { if (it.matches("[0-9a-z]{8}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{12}".toRegex())) stand.directions.add(s.key!!) }
                }
            }
            // Null when the snapshot holds no value.
            return stand
        }

        fun fromRegisteredDataSnapshot(dataSnapshot: DataSnapshot): Stand? {
            val stand = dataSnapshot.getValue(Stand::class.java)
            stand?.let {
                for (s in dataSnapshot.children) {
                    s.key?.let { if (it.matches("[0-9a-z]{8}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{12}".toRegex())) stand.directions.add(s.key!!) }
                }
            }
            // The node key is kept only locally, since its getter is excluded.
            stand?.standRegisteredKey = dataSnapshot.key
            return stand
        }
    }
}
