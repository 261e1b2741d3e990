/*
 * Passes every response through unchanged. On a 401 it first runs the log-out use case, blocking
 * the OkHttp thread until that finishes, and then still returns the 401.
 */
package com.tellenia.app.network.interceptor

import com.tellenia.domain.usecase.auth.LogOutUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthErrorResponseInterceptor(private val logOutUseCase: LogOutUseCase) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder().build()
        val response = chain.proceed(newRequest)
        if (response.code == 401) {
            logout()
        }
        return response
    }

    private fun logout() = runBlocking {
        logOutUseCase()
    }
}
