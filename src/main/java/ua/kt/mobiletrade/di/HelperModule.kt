/*
 * Builds helpers shared across screens and the two Retrofit clients for the trade and auth back
 * ends. Each client gets its own OkHttpClient, which logs headers, retries on connection failure
 * and allows 60 seconds for reads and writes. Its base URL comes from a JVM system property when
 * that is set and from the constants below otherwise. Every provider here is a singleton except
 * FeatureToggle.
 */
package ua.kt.mobiletrade.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.kt.mobiletrade.model.service.uploadphoto.UploadServiceSharedHelper
import ua.kt.mobiletrade.model.tools.CurrentClientHelper
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.network.TradeApi
import ua.kt.mobiletrade.network.auth.AuthApi
import ua.kt.mobiletrade.tools.ConnectivityUtil
import ua.kt.mobiletrade.tools.DateUtil
import ua.kt.mobiletrade.tools.FeatureToggle

@Module
class HelperModule() {

    @Provides
    @Singleton
    internal fun provideSharedHelper(context: Context): SharedHelper {
        return SharedHelper(context)
    }

    @Provides
    @Singleton
    internal fun provideLegacyDateUtil(): DateUtil {
        return DateUtil()
    }

    @Provides
    @Singleton
    internal fun provideCurrentClientHelper(): CurrentClientHelper {
        return CurrentClientHelper()
    }

    @Provides
    @Singleton
    internal fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    internal fun provideUploadServiceSharedHelper(context: Context, gson: Gson): UploadServiceSharedHelper {
        return UploadServiceSharedHelper(context, gson)
    }

    @Provides
    fun provideFeatureToggle(): FeatureToggle {
        return FeatureToggle()
    }

    @Provides
    @Singleton
    fun provideRemoteAPI(): TradeApi {
        val interceptor = HttpLoggingInterceptor()
        // HEADERS logs request and response lines and headers but no bodies.
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

        val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("trade.api.url", productionBaseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        return retrofit.create<TradeApi>(TradeApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthAPI(): AuthApi {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

        val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("auth.api.url", authApiBaseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        return retrofit.create<AuthApi>(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideConnectivityUtil(context: Context): ConnectivityUtil {
        return ConnectivityUtil(context)
    }

    /**
     * Fallback base URLs, used when the matching system property is absent.
     */
    companion object {
        const val testBaseUrl = "http://dev.example/DevERP/hs/mobiletrade/v1/"
        const val productionBaseUrl = "https://erp.example/API/hs/mobiletrade/v1/"
        const val authApiBaseUrl = "https://auth.example:8443/"
    }

}
