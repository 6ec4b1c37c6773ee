/*
 * Implements IKtAuth on the FirebaseAuth singleton. The status and uid checks read the current
 * user directly. The LiveData variant maps each auth-state change to SIGNED_IN or NONE. Sign-in
 * turns Firebase's callback-based task into a suspending call that resumes with a ResourceResponse
 * instead of throwing.
 */
package ua.kt.mobiletrade.auth

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.util.Log

import com.google.firebase.auth.FirebaseAuth

import kotlin.coroutines.experimental.suspendCoroutine

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.auth.tools.FirebaseAuthLiveData
import ua.kt.mobiletrade.tools.aac.ResourceResponse

class KtAuth : AnkoLogger, IKtAuth {
    val appVersion = 62

    /**
     * Each call wraps a new FirebaseAuthLiveData, so every caller gets its own listener
     * registration.
     */
    override fun getAuthStatusLiveData(): LiveData<AuthStatus> = Transformations.map(FirebaseAuthLiveData()) {
        when (it.currentUser == null) {
            true -> AuthStatus.NONE
            false -> AuthStatus.SIGNED_IN
        }
    }

    override fun getAuthStatus(): AuthStatus {
        return when (FirebaseAuth.getInstance().currentUser == null) {
            true -> AuthStatus.NONE
            false -> AuthStatus.SIGNED_IN
        }
    }

    override fun getAuthUid(): String? {
        return FirebaseAuth.getInstance().currentUser?.uid
    }

    override suspend fun signInWithToken(token: String): ResourceResponse<AuthStatus> {
        // Resumes once from the completion listener. A failure becomes an Error carrying NONE, not
        // an exception, so callers must check the response type.
        return suspendCoroutine { continuation ->
            FirebaseAuth.getInstance().signInWithCustomToken(token)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                            Log.d(loggerTag, "signInWithCustomToken:success")
                        }
                        continuation.resume(ResourceResponse.Success(AuthStatus.SIGNED_IN))
                    } else {
                        if (Log.isLoggable(loggerTag, Log.WARN)) {
                            Log.w(loggerTag, "signInWithCustomToken:failure " + task.exception)
                        }
                        continuation.resume(ResourceResponse.Error("Authentication failed.", AuthStatus.NONE))
                    }
                }
        }
    }
}
