/*
 * Adds auth, key, language and client headers to every outgoing request. A missing token still
 * yields "Bearer " with nothing after it, and lang falls back to the device language, such as
 * "en". addHeader appends, so same-named headers set earlier are kept.
 */
package com.tellenia.app.network.interceptor

import com.tellenia.domain.local.LocalStorage
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor(private val localStorage: LocalStorage) : Interceptor {
    private val apiKey: String = "YOUR_API_KEY"

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest: Request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer " + (localStorage.authToken ?: ""))
            .addHeader("ApiKey", apiKey)
            .addHeader(
                "lang",
                localStorage.locale ?: Locale.getDefault().language
            )
            .addHeader("app-type", "android")
            .addHeader("app-version", "2.9.5")
            .build()
        return chain.proceed(newRequest)
    }
}
