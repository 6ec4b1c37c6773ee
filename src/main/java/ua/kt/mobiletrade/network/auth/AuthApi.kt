/*
 * Sends the given Authorization header to auth-firebase-user and returns the body as a String.
 */
package ua.kt.mobiletrade.network.auth

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthApi {

    @GET("auth-firebase-user")
    fun authLdap(@Header("Authorization") authHeader: String): Call<String>
}
