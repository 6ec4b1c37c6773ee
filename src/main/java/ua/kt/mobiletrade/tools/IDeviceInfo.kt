/*
 * Contract for the device id, model name and API level.
 */
package ua.kt.mobiletrade.tools

interface IDeviceInfo {
  fun getId(): String

  fun getName(): String

  fun getApi(): String
}
