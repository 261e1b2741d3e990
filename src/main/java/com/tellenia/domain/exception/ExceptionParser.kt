/*
 * Declares suspending conversions from any Throwable into the app's general or authentication
 * exception types.
 */
package com.tellenia.domain.exception

interface ExceptionParser {
    suspend fun parse(error: Throwable): RatersException
    suspend fun parseAuthError(error: Throwable): AuthException
    suspend fun parseChangePasswordError(error: Throwable): AuthException
}
