/*
 * Keeps the current manager's profile in a private SharedPreferences file and rebuilds it on
 * demand. saveManager writes every field under fixed keys plus a constant default price-type id;
 * the manager getter and getLegacyManager read those keys back, and deleteManager removes them.
 * Nothing is cached, so each read goes to the preferences, and a read before any save yields empty
 * strings and an inactive manager.
 */
package ua.kt.mobiletrade.model.tools

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import ua.kt.mobiletrade.model.bo.Manager
import ua.kt.mobiletrade.model.bo.legacy.Manager as LegacyManager

/**
 * File name of the preferences store; changing it would leave previously saved profiles unread.
 */
private const val SHARED_KEY = "SHARED_HELPER"

/**
 * The lint check is suppressed for the whole class; each editor below is still finished with
 * apply.
 */
@SuppressLint("CommitPrefEdits")
class SharedHelper(context: Context) : ISharedHelper {

    private var preferences: SharedPreferences = context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE)

    override fun saveManager(manager: Manager) {

        val editor = preferences.edit()

        // Key names must stay identical in saveManager, both getters and deleteManager.
        editor.putString("Uid", manager.uid)
        editor.putBoolean("Active", manager.active)
        editor.putString("DirectionId", manager.directionId)
        editor.putString("DirectionName", manager.directionName)
        editor.putString("Email", manager.email)
        editor.putString("HeadId", manager.headId)
        editor.putString("HeadName", manager.headName)
        editor.putString("ManagerId", manager.managerId)
        editor.putString("ManagerName", manager.managerName)
        editor.putString("UnitId", manager.unitId)
        editor.putString("UnitName", manager.unitName)
        editor.putString("User1cId", manager.user1cId)
        editor.putString("User1cName", manager.user1cName)
        editor.putString("erpUid", manager.erpUid)
        // The same fixed literal is written on every save, whatever Manager is passed in.
        editor.putString("DefaultTypePriceUID", "c50d4c2f-bfa1-11e7-80e3-005056a9e260")

        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate read already sees the new profile.
        editor.apply()
    }

    /**
     * A new Manager is built from the stored values on every access; missing keys give empty
     * strings and active false.
     */
    override val manager: Manager get() {

        val uid               = preferences.getString("Uid", "")
        val active            = preferences.getBoolean("Active", false)
        val directionId       = preferences.getString("DirectionId", "")
        val directionName     = preferences.getString("DirectionName", "")
        val email             = preferences.getString("Email", "")
        val headId            = preferences.getString("HeadId", "")
        val headName          = preferences.getString("HeadName", "")
        val managerId         = preferences.getString("ManagerId", "")
        val managerName       = preferences.getString("ManagerName", "")
        val unitId            = preferences.getString("UnitId", "")
        val unitName          = preferences.getString("UnitName", "")
        val user1cId          = preferences.getString("User1cId", "")
        val user1cName        = preferences.getString("User1cName", "")
        val erpUid            = preferences.getString("erpUid", "")
        // This default equals the literal saveManager writes, so the id is the same whether or not
        // a profile was saved.
        val defaultTypePriceUid = preferences.getString("DefaultTypePriceUID", "c50d4c2f-bfa1-11e7-80e3-005056a9e260")

        return Manager(uid, active, directionId, directionName, email, headId, headName,
            managerId, managerName, unitId, unitName, user1cId, user1cName, erpUid, defaultTypePriceUid)
    }

    /**
     * Only six of the saved keys are read; the legacy name comes from the ManagerName key.
     */
    override fun getLegacyManager(): LegacyManager {

        val manager = LegacyManager()

        manager.uid         = preferences.getString("Uid", "")
        manager.name        = preferences.getString("ManagerName", "")
        manager.managerId   = preferences.getString("ManagerId", "")
        manager.email       = preferences.getString("Email", "")
        manager.unitId      = preferences.getString("UnitId", "")
        manager.unitName    = preferences.getString("UnitName", "")

        return manager
    }

    /**
     * Removes exactly the fifteen keys saveManager writes, so later reads fall back to their
     * defaults.
     */
    override fun deleteManager() {

        with(preferences.edit()) {

            remove("Uid")
            remove("Active")
            remove("DirectionId")
            remove("DirectionName")
            remove("Email")
            remove("HeadId")
            remove("HeadName")
            remove("ManagerId")
            remove("ManagerName")
            remove("UnitId")
            remove("UnitName")
            remove("User1cId")
            remove("User1cName")
            remove("erpUid")
            remove("DefaultTypePriceUID")

            apply()
        }
    }
}
