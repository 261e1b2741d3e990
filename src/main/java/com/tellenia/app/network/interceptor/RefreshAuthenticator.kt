/*
 * OkHttp authenticator that runs when a response demands authentication. It logs the request, runs
 * the log-out use case and returns null, so OkHttp stops retrying and hands back the failed
 * response. Logging out is serialized on the class object, so concurrent failing calls on any
 * instance log out one at a time. The class also holds a token-refresh routine that posts the
 * current bearer token to a refresh endpoint and stores any non-empty token returned. It sets
 * refreshFailed and logs out when the server rejects the request.
 */
package com.tellenia.app.network.interceptor

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.tellenia.app.network.responses.AuthResponse
import com.tellenia.data.utils.DataConstants
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.LogOutUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

class RefreshAuthenticator(
    private val localStorage: LocalStorage,
    private val gson: Gson,
    private val logOutUseCase: LogOutUseCase
) : Authenticator {

    /**
     * Records whether the last refresh attempt was rejected; it is cleared again after a
     * successful one.
     */
    private var refreshFailed = false
    private val TAG = "RefreshAuthenticator"

    override fun authenticate(route: Route?, response: Response): Request? {
        // No token refresh is attempted; the session is ended instead.
        synchronized(RefreshAuthenticator::class.java) {
            Log.w(TAG, "Token Refresh REQUESTED by " + response.request + ", logging out...")
            logout()
        }
        return null
    }

    @Throws(IOException::class)
    private fun getNewToken() {
        // A separate client built from a fresh builder, so the refresh call goes through neither
        // this authenticator nor the app's other interceptors; it logs full bodies.
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(
            HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY)
        ).build()

        // The POST body is empty; the only credential sent is the current token in the
        // Authorization header.
        val newRequest: Request =
            Request.Builder().url("https://api.raters.example/api/refresh-token").addHeader(
                "Content-Type", DataConstants.MEDIA_TYPE_JSON.toString()
            ).addHeader("Accept", "*/*")
                .method("POST", ByteArray(0).toRequestBody(null)).addHeader(
                    "Authorization",
                    "Bearer " + localStorage.authToken
                ).build()

        var response: okhttp3.Response? = null
        var responseBody: ResponseBody? = null
        try {
            response = client.newCall(newRequest).execute()
            responseBody = response.body
            if (!response.isSuccessful) {
                logout()
                refreshFailed = true
            } else {
                saveServerToken(response, responseBody)
                refreshFailed = false
                Log.w(TAG, "Token Refresh SUCCESSFUL")
            }
        } catch (ioException: IOException) {
            Log.e("Error", "IO Exception while get new token : " + ioException.message)
            throw ioException
        } finally {
            // Closing in finally releases the connection whether parsing succeeded or threw.
            responseBody?.close()
        }
    }


    @Throws(IOException::class)
    private fun saveServerToken(response: okhttp3.Response?, responseBody: ResponseBody?) {
        if (response!!.isSuccessful) {
            val authResponse = gson.fromJson(responseBody?.string(), AuthResponse::class.java)
            // An empty or missing token in the reply leaves the stored token unchanged.
            if (!TextUtils.isEmpty(authResponse.token)) {
                localStorage.authToken = authResponse.token
            }
        }
    }

    private fun logout() = runBlocking {
        logOutUseCase()
    }
}
