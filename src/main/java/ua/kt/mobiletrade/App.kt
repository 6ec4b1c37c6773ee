/*
 * Sets up the app process: at startup it initializes the ThreeTen time-zone backport and
 * Crashlytics reporting through Fabric. The Dagger AppComponent is built lazily on the first read
 * of applicationComponent and cached. logout clears the cache, so the next read builds a fresh
 * graph.
 */
package ua.kt.mobiletrade

import android.app.Application

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.jakewharton.threetenabp.AndroidThreeTen

import io.fabric.sdk.android.Fabric

import ua.kt.mobiletrade.di.AppComponent
import ua.kt.mobiletrade.di.AppModule
import ua.kt.mobiletrade.di.DaggerAppComponent

class App : Application() {
    private var component: AppComponent? = null

    override fun onCreate() {
        super.onCreate()
        val crashlyticsCore = CrashlyticsCore.Builder()
            .disabled(false)
            .build()
        val crashlytics = Crashlytics.Builder()
            .core(crashlyticsCore)
            .build()
        // Must run before any ThreeTen date-time classes are used.
        AndroidThreeTen.init(this)
        Fabric.with(this, crashlytics)
    }

    private fun buildComponent() = DaggerAppComponent.builder()
        .appModule(AppModule(this))
        .build()

    val applicationComponent: AppComponent
        get() = component ?: buildComponent().also { component = it }

    fun logout() {
        component = null
    }
}
