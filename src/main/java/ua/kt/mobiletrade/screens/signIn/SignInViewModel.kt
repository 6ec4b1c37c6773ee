/*
 * Runs the sign-in chain for the activity: it checks connectivity, trades the credentials for a
 * token, then trades the token for an AuthStatus. Each call that returns posts one
 * ResourceResponse to signInResponse.
 */
package ua.kt.mobiletrade.screens.signIn

import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.auth.AuthStatus
import ua.kt.mobiletrade.screens.signIn.repository.SignInRepository
import ua.kt.mobiletrade.tools.aac.ResourceResponse
import ua.kt.mobiletrade.tools.aac.SingleLiveEvent

class SignInViewModel @Inject constructor(private var mRepository: SignInRepository)
    : ViewModel(), AnkoLogger {

    var signInResponse: SingleLiveEvent<ResourceResponse<AuthStatus>> = SingleLiveEvent()

    /**
     * Failures before the last step are wrapped as Error with AuthStatus.NONE, so the observer
     * always receives ResourceResponse<AuthStatus>.
     */
    suspend fun signIn(email: String, pass: String) {
        if (!mRepository.isNetworkConnected()) {
            val response: ResourceResponse<AuthStatus> = ResourceResponse.Error("Connection not available",
                    AuthStatus.NONE)
            signInResponse.postValue(response)
            return
        }
        // This is reached only when the network check passes; an Error message from the token call
        // is passed on unchanged, so the activity's string cases can match it.
        val tokenResponse: ResourceResponse<String> = mRepository.getToken(email, pass)
        when (tokenResponse) {
            is ResourceResponse.Error -> {
                val response: ResourceResponse<AuthStatus> = ResourceResponse.Error(tokenResponse.msg,
                        AuthStatus.NONE)
                signInResponse.postValue(response)
            }

            is ResourceResponse.Success -> {
                // The repository's own Success or Error is forwarded without changes.
                val response = mRepository.signIn(tokenResponse.data)
                signInResponse.postValue(response)
            }
        }
    }
}
