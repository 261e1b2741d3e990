/*
 * Maps an error response body or a Throwable to a RatersException, and both paths return
 * ServerError.
 */
package com.tellenia.app.network.responses

import com.google.gson.Gson
import com.tellenia.domain.exception.RatersException

import okhttp3.ResponseBody

fun ResponseBody.toError() : RatersException {
    val type = ErrorMessage::class.java
    val errorAdapter = Gson().getAdapter(type)
    // string() reads and consumes the whole body.
    val error = errorAdapter.fromJson(this.string())
    return RatersException.ServerError
}

fun Throwable.toError() : RatersException = RatersException.ServerError
