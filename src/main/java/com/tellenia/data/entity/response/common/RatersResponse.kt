/*
 * Generic response envelope with a result flag, message, typed payload and optional paging
 * metadata.
 */
package com.tellenia.data.entity.response.common

data class RatersResponse<T>(
    val result: Boolean,
    val error: Boolean = false,
    val message: String,
    var data: T,
    val meta: Meta?,
    val total: Int? = 0
)
