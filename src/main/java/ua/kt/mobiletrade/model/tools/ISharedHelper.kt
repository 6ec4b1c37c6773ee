/*
 * Contract for saving, reading and removing the stored manager profile, including a reduced legacy
 * form.
 */
package ua.kt.mobiletrade.model.tools

import ua.kt.mobiletrade.model.bo.Manager
import ua.kt.mobiletrade.model.bo.legacy.Manager as LegacyManager

interface ISharedHelper {
    fun saveManager(manager: Manager)
    val manager: Manager
    fun getLegacyManager(): LegacyManager
    fun deleteManager()
}
