/*
 * Defines the app's general failure types and maps each to a short user-facing message.
 */
package com.tellenia.domain.exception

sealed class RatersException : RuntimeException() {

    object NoInternet : RatersException()

    class Message(val text: String) : RatersException()

    object EmptyResult : RatersException()

    object ServerError : RatersException()

    class Unknown(override val cause: Throwable) : RatersException()

    /**
     * Only Message returns custom text; ServerError and Unknown both fall to the else branch and
     * give the same generic message.
     */
    fun toHumanResponse(): String = when (this) {
        is NoInternet -> "no internet connection"
        is Message -> text
        is EmptyResult -> "no data available"
        else -> "something went wrong"
    }
}
