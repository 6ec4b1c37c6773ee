/*
 * The two auth states: a current user exists, or none does.
 */
package ua.kt.mobiletrade.auth

enum class AuthStatus { SIGNED_IN, NONE }
