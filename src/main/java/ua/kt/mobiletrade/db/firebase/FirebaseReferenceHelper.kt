/*
 * Writes or deletes values at given paths of the shared database.
 */
package ua.kt.mobiletrade.db.firebase

class FirebaseReferenceHelper {
    fun removeValue(path: String) {
        FirebaseDb.database.getReference(path).apply {
            // Writing null deletes the node.
            setValue(null)
            keepSynced(true)
        }
    }


    fun setAndSyncValue(path: String, value: HashMap<String, out Any?>) {
        FirebaseDb.database.getReference(path).setValue(value)
    }
}
