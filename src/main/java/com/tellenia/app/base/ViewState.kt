/*
 * Generic sealed view state; payload-free cases extend ViewState<Nothing>, so with covariant T one
 * object serves every ViewState<T>.
 */
package com.tellenia.app.base

import com.tellenia.domain.exception.RatersException

sealed class ViewState<out T> {

    object Idle : ViewState<Nothing>()
    object Loading : ViewState<Nothing>()
    data class Result<T>(val results: T) : ViewState<T>()

    data class Error(val _error: RatersException) : ViewState<Nothing>()

    /**
     * Factories return the base type, so inference gives ViewState<T> rather than a subtype.
     */
    companion object {
        fun <T> result(results: T): ViewState<T> = Result(results)
        fun <T> idle(): ViewState<T> = Idle
        fun <T> loading(): ViewState<T> = Loading
        fun <T> error(error: RatersException): ViewState<T> = Error(error)
    }
}
