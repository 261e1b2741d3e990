/*
 * Passes every request down the chain unchanged and returns the response it yields.
 */
package com.pluto.plugins.network

import okhttp3.Interceptor
import okhttp3.Response

class PlutoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val source = chain.request()
        return chain.proceed(source)
    }
}
