/*
 * Accessors read a ViewState's payload or flag, giving empty, null or false for any other case, so
 * callers need no when.
 */
package com.tellenia.app.base

import arrow.core.Option
import arrow.core.toOption

import com.tellenia.domain.exception.RatersException

val <T> ViewState<T>.error: Option<RatersException>
    get() = when (this) {
        is ViewState.Error -> _error.toOption()
        else -> Option.empty()
    }

/**
 * Null also comes back when a Result holds null, so null alone doesn't rule out Result.
 */
val <T> ViewState<T>.results: T?
    get() = when (this) {
        is ViewState.Result -> results
        else -> null
    }

val <T> ViewState<T>.loading: Boolean
    get() = when (this) {
        is ViewState.Loading -> true
        else -> false
    }

val <T> ViewState<T>.idle: Boolean
    get() = when (this) {
        is ViewState.Idle -> true
        else -> false
    }
