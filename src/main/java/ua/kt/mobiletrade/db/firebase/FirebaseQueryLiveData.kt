/*
 * Wraps a Firebase query in a LiveData of snapshots. The value listener is attached when the
 * LiveData gains active observers and detached when it loses them, so nothing is downloaded while
 * no one observes. Each data change replaces the value with the newest snapshot.
 */
package ua.kt.mobiletrade.db.firebase

import android.arch.lifecycle.LiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class FirebaseQueryLiveData(private var query: Query) : LiveData<DataSnapshot>(),
        AnkoLogger {

    /**
     * Keeping one listener instance lets onInactive remove the same object that onActive added.
     */
    private val listener = MyValueEventListener()

    /**
     * A DatabaseReference is a Query, so this cast just reuses the primary constructor.
     */
    constructor(ref: DatabaseReference) : this(ref as Query)

    override fun onActive() {
        info { "onActive $this" }
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        info { "onInactive $this" }
        query.removeEventListener(listener)
    }

    private inner class MyValueEventListener : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Firebase delivers callbacks on the main thread, so the value is set directly rather
            // than posted.
            value = dataSnapshot
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // Reported in the log; the LiveData keeps its last value.
            info { "onCancelled $databaseError" }
        }
    }
}
