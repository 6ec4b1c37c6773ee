/*
 * Gets a token by sending the username and password as an HTTP Basic header to the LDAP auth
 * endpoint, and signs in by passing a token to the auth helper. getToken turns Retrofit's
 * asynchronous callback into a suspend call: whichever callback fires resumes the coroutine with a
 * Success or an Error. Transport failures, empty bodies and server error bodies each become an
 * Error with their own message.
 */
package ua.kt.mobiletrade.screens.signIn.repository

import android.util.Base64
import java.net.SocketTimeoutException
import kotlin.coroutines.experimental.suspendCoroutine
import javax.inject.Inject
import org.jetbrains.anko.AnkoLogger
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.kt.mobiletrade.auth.AuthStatus
import ua.kt.mobiletrade.auth.KtAuth
import ua.kt.mobiletrade.network.auth.AuthApi
import ua.kt.mobiletrade.tools.ConnectivityUtil
import ua.kt.mobiletrade.tools.aac.ResourceResponse

class SignInRepository @Inject constructor(
  private val authHelper: KtAuth,
  private var authApi: AuthApi,
  private val connectivityUtil: ConnectivityUtil) : AnkoLogger {


  suspend fun signIn(token: String): ResourceResponse<AuthStatus> = authHelper.signInWithToken(token)

  suspend fun getToken(username: String, password: String): ResourceResponse<String> = suspendCoroutine { cont ->
    // concatenate username and password with colon for authentication
    // LDAP auth
    val credentials = "$username:$password"
    // create Base64 encode string
    val base64: String =
      StringBuilder()
        .append("Basic ")
        .append(Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP))
        .toString()
    // The header is "Basic " plus the Base64 of "username:password" on one line, so "user" and
    // "pw" give "Basic dXNlcjpwdw==".
    authApi
      .authLdap(base64)
      .enqueue(
        object : Callback<String> {
          override fun onFailure(call: Call<String>, t: Throwable) {
            // report error info in case of failure
            if (t is SocketTimeoutException)
              // A timeout gets a fixed message, and any other throwable is reported through its
              // toString.
              cont.resume(
                ResourceResponse.Error("Response timeout")
              )
            else
              cont.resume(
                ResourceResponse.Error(t.toString())
              )
          }

          override fun onResponse(call: Call<String>, response: Response<String>) {
            if (response.isSuccessful) {
              // We've received the token
              val jwt: String? = response.body()
              // A successful response with no body is still reported as an Error that names the
              // username.
              if (jwt != null) {
                cont.resume(
                  ResourceResponse.Success(
                    jwt
                  )
                )
              } else {
                // Failure. Empty response body.
               cont.resume(
                 ResourceResponse.Error("Empty response for $username")
               )
              }
            } else { // handle request error using the message from the error body
              try {
                response.errorBody()?.let {
                  // The error body is read as a JSON object and its "message" string becomes the
                  // error text; invalid JSON or a missing key goes to the catch below.
                  val jsonObj = JSONObject(it.string())
                  val message = jsonObj.getString("message")
                cont.resume(
                  ResourceResponse.Error(message)
                )}
              } catch (e: Exception) {
               cont.resume(
                 ResourceResponse.Error("$e")
               )
              }
            }
          }
        }
      )
  }

  /**
   * Lets callers check connectivity before calling getToken.
   */
  fun isNetworkConnected() = connectivityUtil.isNetworkConnected
}
