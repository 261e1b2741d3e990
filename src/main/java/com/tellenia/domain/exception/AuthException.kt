/*
 * Models authentication failures as a closed set of types, each carrying an AuthErrorKey for
 * lookup plus an optional server text in remoteMessage. The superclass calls the no-argument
 * RuntimeException constructor, so Throwable.message stays null and any server text is read
 * through remoteMessage.
 */
package com.tellenia.domain.exception

import com.tellenia.domain.exception.AuthErrorKey.NO_INTERNET_CONNECTION_ERROR
import com.tellenia.domain.exception.AuthErrorKey.SERVER_ERROR
import com.tellenia.domain.exception.AuthErrorKey.UNEXPECTED_ERROR

/**
 * Represents exceptions related to authentication operations.
 */
sealed class AuthException(
    val errorKey: AuthErrorKey,
    val remoteMessage: String? = null,
) : RuntimeException() {

    object NoInternet : AuthException(
        errorKey = NO_INTERNET_CONNECTION_ERROR
    )

    object ServerError : AuthException(
        errorKey = SERVER_ERROR
    )

    /**
     * Overriding cause exposes the wrapped throwable through the standard Throwable.cause
     * property, and as a data class two instances are equal when their causes are equal.
     */
    data class Unknown(override val cause: Throwable?) : AuthException(
        errorKey = UNEXPECTED_ERROR
    )

    /**
     * Besides the key and text, it can carry attempt and waiting counts, either of which may be
     * null.
     */
    class Message(
        key: AuthErrorKey,
        message: String? = null,
        val attempts: Int? = null,
        val waiting: Int? = null,
    ) : AuthException(key, message)

    class UsernameIncorrect(key: AuthErrorKey, message: String? = null) :
        AuthException(key, message)

    class ConfirmPasswordIncorrect(
        key: AuthErrorKey,
        message: String? = null,
    ) : AuthException(key, message)

    class EmailIncorrect(
        key: AuthErrorKey,
        message: String? = null,
    ) : AuthException(key, message)

    class PasswordIncorrect(
        key: AuthErrorKey,
        message: String? = null,
    ) : AuthException(key, message)

    class NewPasswordIncorrect(key: AuthErrorKey, message: String? = null) :
        AuthException(key, message)

    class OldPasswordIncorrect(key: AuthErrorKey, message: String? = null) :
        AuthException(key, message)

    /**
     * It shares the UNEXPECTED_ERROR key with Unknown, so callers must tell the two apart by type
     * rather than by key.
     */
    object TermAndConditionsNotAgreed : AuthException(errorKey = UNEXPECTED_ERROR)
}
