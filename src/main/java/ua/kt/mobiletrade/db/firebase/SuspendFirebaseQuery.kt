/*
 * Turns Firebase's callback reads into suspend calls. Each extension registers a single-value
 * listener and suspends the caller until Firebase delivers one snapshot or a cancellation error.
 */
package ua.kt.mobiletrade.db.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.experimental.suspendCoroutine

/**
 * The snapshot becomes the return value. A cancellation is thrown from the suspended call as the
 * error's exception, so callers need try/catch rather than a null check.
 */
suspend fun DatabaseReference.addSuspendQuery() = suspendCoroutine<DataSnapshot> { cont ->
    addListenerForSingleValueEvent(object: ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            cont.resume(dataSnapshot)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            cont.resumeWithException(databaseError.toException())
        }

    })
}

/**
 * This is the same bridge for Query, so ordered or filtered queries can be awaited.
 * DatabaseReference extends Query, and references resolve to the more specific overload above.
 */
suspend fun Query.addSuspendQuery() = suspendCoroutine<DataSnapshot> { cont ->
    addListenerForSingleValueEvent(object: ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            cont.resume(dataSnapshot)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            cont.resumeWithException(databaseError.toException())
        }

    })
}
