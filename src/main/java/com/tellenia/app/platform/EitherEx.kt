/*
 * Shorthands for building arrow Either values; the right-side builders fix the left type to
 * RatersException.
 */
package com.tellenia.app.platform

import arrow.core.Either
import com.tellenia.domain.exception.RatersException

fun <L> left(value: L): Either<L, Nothing> = Either.left(value)

fun <R> right(value: R): Either<RatersException, R> = Either.right(value)

@JvmName("toLeft")
fun <L> L.left(): Either<L, Nothing> = Either.left(this)

@JvmName("toRight")
fun <R> R.right(): Either<RatersException, R> = Either.right(this)
