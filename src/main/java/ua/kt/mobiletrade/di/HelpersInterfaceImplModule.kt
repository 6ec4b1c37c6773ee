/*
 * Binds helper interfaces to their concrete classes as singletons, so callers can depend on the
 * interface alone. Dagger keys bindings by declared type. So ISharedHelper, IDateUtil and IKtAuth
 * resolve here to objects separate from the SharedHelper, DateUtil and KtAuth singletons that
 * HelperModule and AppModule provide.
 */
package ua.kt.mobiletrade.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.kt.mobiletrade.auth.IKtAuth
import ua.kt.mobiletrade.auth.KtAuth
import ua.kt.mobiletrade.model.tools.ISharedHelper
import ua.kt.mobiletrade.model.tools.IUploadServiceHelper
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.model.tools.UploadServiceHelper
import ua.kt.mobiletrade.tools.DateUtil
import ua.kt.mobiletrade.tools.IDateUtil
import ua.kt.mobiletrade.tools.IImageHelper
import ua.kt.mobiletrade.tools.ImageHelper

@Module
class HelpersInterfaceImplModule {
    @Provides
    @Singleton
    internal fun provideUploadServiceHelper(context: Context): IUploadServiceHelper {
        // Gets the app Context from AppModule's provideContext.
        return UploadServiceHelper(context)
    }

    @Provides
    @Singleton
    internal fun provideDateUtil(): IDateUtil {
        return DateUtil()
    }

    @Provides
    @Singleton
    internal fun provideSharedHelper(context: Context): ISharedHelper {
        return SharedHelper(context)
    }

    @Provides
    @Singleton
    internal fun provideKtAuth(): IKtAuth {
        return KtAuth()
    }

    @Provides
    @Singleton
    fun provideImageHelper(): IImageHelper {
        return ImageHelper()
    }
}
