/*
 * Session states that BaseActivity maps to navigation, logout, dialogs or continuing.
 */
package ua.kt.mobiletrade.screens

// интенты состояния аутентификации
enum class SessionIntent {
    LOGOUT, UPDATE_APP, NOTHING, LOGIN_SCREEN, WAITING_USER_DATA, UPDATE_DB
}
