/*
 * Java callers reach this extension through class ViewStateKt.
 */
@file:JvmName("ViewStateKt")

package com.tellenia.app.base

import arrow.core.Either

import com.tellenia.domain.exception.RatersException

/**
 * Left becomes an Error state, Right becomes a Result holding its value.
 */
fun <T> Either<RatersException, T>.toViewState(): ViewState<T> {
    return when (this) {
        is Either.Left -> ViewState.error(a)
        is Either.Right -> ViewState.result(b)
    }
}
