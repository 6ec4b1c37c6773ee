// Stand-in for Anko (org.jetbrains.anko): the extension functions the app calls (info, debug, toast); Kotlin because
// Kotlin callers import them as top-level extensions, which a Java class cannot provide.
package org.jetbrains.anko

import android.content.Context
import android.util.Log
import android.widget.Toast

fun AnkoLogger.info(message: Any?, thr: Throwable? = null) {
    val tag = loggerTag
    if (Log.isLoggable(tag, Log.INFO)) {
        if (thr != null) Log.i(tag, message?.toString() ?: "null", thr) else Log.i(tag, message?.toString() ?: "null")
    }
}

inline fun AnkoLogger.info(message: () -> Any?) {
    val tag = loggerTag
    if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, message()?.toString() ?: "null")
}

fun AnkoLogger.debug(message: Any?, thr: Throwable? = null) {
    val tag = loggerTag
    if (Log.isLoggable(tag, Log.DEBUG)) {
        if (thr != null) Log.d(tag, message?.toString() ?: "null", thr) else Log.d(tag, message?.toString() ?: "null")
    }
}

fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
