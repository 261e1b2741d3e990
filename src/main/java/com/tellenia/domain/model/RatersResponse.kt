/*
 * Wraps a typed payload; data is the only reassignable field.
 */
package com.tellenia.domain.model

data class RatersResponse<T>(
    val result: Boolean,
    val error: Boolean = false,
    val message: String,
    var data: T,
    val meta: Meta?,
    val total: Int? = 0
)
