/*
 * Supplies the app Context and the long-lived objects built from it: the Room database, device
 * info, the FirebaseDb object and a KtAuth, each kept once per component.
 */
package ua.kt.mobiletrade.di

import android.arch.persistence.room.Room
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.kt.mobiletrade.auth.KtAuth
import ua.kt.mobiletrade.db.firebase.FirebaseDb
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.tools.DeviceInfo

@Module
class AppModule(private val appContext: Context) {
    @Provides
    @Singleton
    fun provideContext(): Context {
        return appContext
    }

    @Provides
    @Singleton
    fun provideKtDb(): KtDb {
        // Room builds the database over a file named kt.db, and @Singleton keeps one instance for
        // every repository that takes KtDb.
        return Room
                .databaseBuilder(appContext, KtDb::class.java, "kt.db")
                .build()
    }

    @Provides
    @Singleton
    fun provideDeviceInfo(context: Context): DeviceInfo {
        return DeviceInfo(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseDb(): FirebaseDb {
        // FirebaseDb is a Kotlin object, so this returns its single instance whatever the scope.
        return FirebaseDb
    }

    @Provides
    @Singleton
    fun provideKtAuth(): KtAuth {
        return KtAuth()
    }
}
