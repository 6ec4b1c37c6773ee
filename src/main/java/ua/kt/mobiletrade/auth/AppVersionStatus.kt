/*
 * Pairs an app version number with a logout flag, defaulting to 0/false.
 */
package ua.kt.mobiletrade.auth

data class AppVersionStatus(val version: Int = 0, val needLogout: Boolean = false)
