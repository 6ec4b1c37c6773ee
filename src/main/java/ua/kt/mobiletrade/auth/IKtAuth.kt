/*
 * Contract for reading auth state, once or as observable LiveData, and for suspending sign-in with
 * a custom token.
 */
package ua.kt.mobiletrade.auth

import android.arch.lifecycle.LiveData

import ua.kt.mobiletrade.tools.aac.ResourceResponse

interface IKtAuth{
    fun getAuthStatusLiveData(): LiveData<AuthStatus>
    fun getAuthUid(): String?
    fun getAuthStatus(): AuthStatus
    suspend fun signInWithToken(token: String): ResourceResponse<AuthStatus>
}
