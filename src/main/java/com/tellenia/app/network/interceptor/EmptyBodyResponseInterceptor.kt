/*
 * Turns a 204 No Content answer into a RatersEmptyError thrown out of the chain, so callers see a
 * failure rather than a bodiless success.
 */
package com.tellenia.app.network.interceptor

import com.tellenia.app.network.errors.RatersEmptyError
import okhttp3.Interceptor
import okhttp3.Response

class EmptyBodyResponseInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder().build()
        val response = chain.proceed(newRequest)
        if (response.code == 204){
            throw RatersEmptyError(message = "There is no content")
        }
        return response
    }
}
