/*
 * Loads the manager record stored under a user's auth uid and maps it to a Manager. getManager
 * builds the reference managers/<uid>, suspends until addSuspendQuery yields a snapshot, and hands
 * it to a private companion extension. That extension reads each child with a default and returns
 * null unless a manager id is present.
 */
package ua.kt.mobiletrade.db.firebase

import com.google.firebase.database.DataSnapshot

import ua.kt.mobiletrade.model.bo.Manager

/**
 * Child key names of a manager node; each must match the field name stored in the database.
 */
private const val ACTIVE_KEY = "active"

private const val DIRECTION_ID_KEY = "directionId"

private const val DIRECTION_NAME_KEY = "directionName"

private const val EMAIL_KEY = "email"

private const val HEAD_ID_KEY = "headId"

private const val HEAD_NAME_KEY = "headName"

private const val MANAGERS_TABLE = "managers"

private const val MANAGER_ID_KEY = "managerId"

private const val MANAGER_NAME_KEY = "managerName"

private const val UNIT_ID_KEY = "unitId"

private const val UNIT_NAME_KEY = "unitName"

private const val SALES_MANAGER_KEY = "salesManager"

private const val USER1C_ID_KEY = "user1cId"

private const val USER1C_NAME_KEY = "user1cName"

class ManagerDao {
    /**
     * A uid with no node yields a snapshot with no children, so managerId is empty and the result
     * is null.
     */
    suspend fun getManager(authUid: String): Manager? {
        return FirebaseDb.database
            .getReference("$MANAGERS_TABLE/$authUid")
            .addSuspendQuery()
            .let { Manager.fromSnapshot(it) }
    }

    // Builds a manager only when the snapshot carries a non-empty manager id
    private fun Manager.Companion.fromSnapshot(dataSnapshot: DataSnapshot): Manager? {
        // The key is the last path segment, which is the authUid passed to getManager.
        val uid = dataSnapshot.key
        // An absent active flag is treated as false.
        val active: Boolean = dataSnapshot.child(ACTIVE_KEY).getValue(Boolean::class.java)
            ?: false
        // Each string field falls back to an empty string, so Manager never receives null for
        // these.
        val directionId: String = dataSnapshot.child(DIRECTION_ID_KEY).getValue(String::class.java)
            ?: ""
        val directionName: String = dataSnapshot.child(DIRECTION_NAME_KEY).getValue(String::class.java)
            ?: ""
        val email: String = dataSnapshot.child(EMAIL_KEY).getValue(String::class.java)
            ?: ""
        val headId: String = dataSnapshot.child(HEAD_ID_KEY).getValue(String::class.java)
            ?: ""
        val headName: String = dataSnapshot.child(HEAD_NAME_KEY).getValue(String::class.java)
            ?: ""
        val managerId: String = dataSnapshot.child(MANAGER_ID_KEY).getValue(String::class.java)
            ?: ""
        val managerName: String = dataSnapshot.child(MANAGER_NAME_KEY).getValue(String::class.java)
            ?: ""
        val unitId: String = dataSnapshot.child(UNIT_ID_KEY).getValue(String::class.java)
            ?: ""
        val unitName: String = dataSnapshot.child(UNIT_NAME_KEY).getValue(String::class.java)
            ?: ""
        val user1cId: String = dataSnapshot.child(USER1C_ID_KEY).getValue(String::class.java)
            ?: ""
        val user1cName: String = dataSnapshot.child(USER1C_NAME_KEY).getValue(String::class.java)
            ?: ""

        // For example, a node holding only email and managerName still gives null, because
        // managerId is empty.
        return if (managerId.isNotEmpty()) {
            Manager(
                uid,
                active,
                directionId,
                directionName,
                email,
                headId,
                headName,
                managerId,
                managerName,
                unitId,
                unitName,
                user1cId,
                user1cName
            )
        } else {
            null
        }
    }
}
