/*
 * Gives the device's identity: a random UUID made on first use and kept in private
 * SharedPreferences, the device model name, and the SDK level as a string.
 */
package ua.kt.mobiletrade.tools

import android.content.Context
import android.os.Build
import java.util.UUID

class DeviceInfo(private val context: Context) : IDeviceInfo {

  companion object {
    const val DEVICE_PREF = "DEVICE_PREF"
    const val DEVICE_ID = "DEVICE_ID"
  }

  override fun getId(): String {
    val prefs = context.getSharedPreferences(DEVICE_PREF, Context.MODE_PRIVATE)
    val deviceId = prefs.getString(DEVICE_ID, "")
    // An empty stored value means no id was saved yet; the new one is written with apply, which
    // saves in the background.
    if (deviceId.isEmpty()) {
      val newDeviceId = UUID.randomUUID().toString()
      prefs.edit().putString(DEVICE_ID, newDeviceId).apply()
      return newDeviceId
    }
    return deviceId
  }

  override fun getName(): String {
    val deviceName = Build.MODEL
    // Returns a fixed placeholder when the model string is empty.
    if (deviceName.isEmpty()) return "Ooh... empty device name."
    return deviceName
  }

  override fun getApi(): String = Build.VERSION.SDK_INT.toString()
}
