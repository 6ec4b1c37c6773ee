/*
 * Exposes FirebaseAuth as LiveData that emits the auth instance on every auth-state change while
 * observed. When the last observer leaves, listener removal is delayed by 2000 ms, so a quick
 * reactivation cancels it instead of registering again.
 */
package ua.kt.mobiletrade.auth.tools

import android.arch.lifecycle.LiveData
import android.os.Handler

import com.google.firebase.auth.FirebaseAuth

class FirebaseAuthLiveData : LiveData<FirebaseAuth>() {
    private val listener = MyAuthStateListener()
    /**
     * Handler() binds to the creating thread's Looper, so construct this on a thread that has one.
     */
    private val handler = Handler()
    private var listenerRemovePending = false
    private val removeListener: Runnable = Runnable {
        FirebaseAuth.getInstance().removeAuthStateListener(listener)
        listenerRemovePending = false
    }

    override fun onActive() {
        // A pending removal means the listener is still registered, so cancelling it avoids adding
        // it twice.
        if (listenerRemovePending) {
            handler.removeCallbacks(removeListener)
        } else {
            FirebaseAuth.getInstance().addAuthStateListener(listener)
        }
        listenerRemovePending = false
    }

    override fun onInactive() {
        handler.postDelayed(removeListener, 2000)
        listenerRemovePending = true
    }

    private inner class MyAuthStateListener : FirebaseAuth.AuthStateListener {
        override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
            value = firebaseAuth
        }
    }
}
