/*
 * Keeps a manager's Firebase data mirrored in the local cache. startSync flags a fixed set of
 * per-uid nodes as keepSynced. It then listens to the manager's client list and flags five nodes
 * for each clientId found. Every flagged reference is collected so that stopSync can unflag them.
 * Call stopSync before startSync when switching uid; otherwise the previous nodes keep their flag.
 */
package ua.kt.mobiletrade.db.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class SyncDBHelper: AnkoLogger {

    /**
     * Holds the nodes flagged since the last startSync; stopSync walks this list to unflag them.
     */
    var references = arrayListOf<DatabaseReference>()
    /**
     * True from startSync until stopSync.
     */
    var isSynced: Boolean = false
    // The client-list listener and its query, so that stopSync and the next startSync remove it.
    private var clientsQuery: Query? = null
    private var clientsListener: ValueEventListener? = null

    fun startSync(uid: String) {
        info { "sync Started ${references.size}" }
        // The list is replaced, not walked. The old nodes stay flagged unless stopSync ran first.
        references = arrayListOf()
        // Detaches the previous client-list listener, so after a restart only the new one adds
        // references.
        clientsListener?.let { clientsQuery?.removeEventListener(it) }
        isSynced = true
        // Each per-manager node is keyed by uid, and seven of them go into references.
        FirebaseDb.database.getReference("managers").child(uid).apply {
            keepSynced(true)
            references.add(this)
        }
        FirebaseDb.database.getReference("baseScheduler").child(uid).apply {
            keepSynced(true)
            references.add(this)
        }
        FirebaseDb.database.getReference("managerClients").child(uid).apply {
            keepSynced(true)
            references.add(this)
        }
        FirebaseDb.database.getReference("editOrders").child(uid).apply {
            keepSynced(true)
            references.add(this)
        }
        FirebaseDb.database.getReference(CACHED_RECOMMENDED_ORDERS).child(uid).apply {
            keepSynced(true)
            references.add(this)
        }
        FirebaseDb.database.getReference("partnerPointOrders").child(uid).apply {
            keepSynced(true)
            references.add(this)
        }
        FirebaseDb.database.getReference("syncTradeModule").child(uid).apply {
            keepSynced(true)
            references.add(this)
        }
        // This node is shared rather than per-uid and is never added to references, so stopSync
        // leaves it synced.
        FirebaseDb.database.getReference("standsBarcodes").apply {
            keepSynced(true)
        }
        // This listener fires again on each change to the client list until stopSync or the next
        // startSync removes it. Each firing appends the five client nodes again, so references can
        // hold duplicates.
        val query = FirebaseDb.database.getReference("managerClients").child(uid).orderByChild("clientName")
        clientsQuery = query
        // addValueEventListener returns the listener it was given; it is kept so it can be removed
        // later.
        clientsListener = query.addValueEventListener(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                dataSnapshot.children.forEach {
                    // Children without a String clientId are skipped. Each clientId adds five
                    // references per firing, so three clients add 15 each time the list changes.
                    it.child("clientId").getValue(String::class.java)?.let {
                        FirebaseDb.database.getReference("clientStandsReports").child(it).apply {
                            keepSynced(true)
                            references.add(this)
                        }
                        FirebaseDb.database.getReference("clientFacadeReports").child(it).apply {
                            keepSynced(true)
                            references.add(this)
                        }
                        FirebaseDb.database.getReference("clientGeneralViewsReports").child(it).apply {
                            keepSynced(true)
                            references.add(this)
                        }
                        FirebaseDb.database.getReference("clientStands").child(it).apply {
                            keepSynced(true)
                            references.add(this)
                        }
                        FirebaseDb.database.getReference("clients").child(it).apply {
                            keepSynced(true)
                            references.add(this)
                        }
                    }
                }
                info { "sync Started onDataChange ${references.size}" }
            }

            // The error is only logged. Nodes flagged by earlier firings stay flagged.
            override fun onCancelled(databaseError: DatabaseError) {
                info { "Error Synced. ${databaseError.toException()}" }
            }

        })
        info { "sync Started ${references.size}" }
    }

    fun stopSync() {
        isSynced = false
        // The listener is removed before the unflagging loop, so no later firing adds references
        // that the loop would miss.
        clientsListener?.let { clientsQuery?.removeEventListener(it) }
        // references is not cleared here. Duplicates simply receive keepSynced(false) more than
        // once.
        references.forEach {
            it.keepSynced(false)
        }
        info { "sync Stopped ${references.size}" }
    }
}
