/*
 * Translates failures from network calls into the domain's exception types. Each public parse
 * method switches to the IO dispatcher and checks the error in a fixed order: an error already in
 * domain form passes through, host-lookup and socket failures mean no internet, a 4xx response has
 * its JSON error body decoded, a 5xx response means a server error, and anything else is wrapped
 * as unknown. The 4xx body decoders share the generic parseResponse helper and return null when
 * nothing usable is found, so the caller falls back to its Unknown case.
 */
package com.tellenia.data.exception

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.tellenia.data.entity.response.ErrorResponse
import com.tellenia.data.entity.response.SignUpErrorResponse
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.exception.RatersException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class ExceptionParserImpl(
    private val gson: Gson
) : ExceptionParser {
    /**
     * Runs on Dispatchers.IO because decoding a 4xx reads the error body, which is a blocking
     * stream read.
     */
    override suspend fun parse(error: Throwable): RatersException = withContext(Dispatchers.IO) {
        when {
            // Checked first so an error that has already been translated is returned as is, not
            // wrapped again as Unknown.
            error is RatersException -> error
            error is UnknownHostException || error is SocketException -> RatersException.NoInternet
            // For example, a 422 whose body cannot be decoded makes parseErrorResponse return
            // null, so the result is Unknown. Codes outside 400..599, such as 3xx, reach the else
            // branch.
            error is HttpException && error.code() in 400..499 -> parseErrorResponse(error)
                ?: RatersException.Unknown(error)
            error is HttpException && error.code() in 500..599 -> RatersException.ServerError
            else -> RatersException.Unknown(error)
        }
    }

    override suspend fun parseAuthError(error: Throwable): AuthException = withContext(Dispatchers.IO) {
        when {
            error is AuthException -> error
            error is UnknownHostException || error is SocketException -> AuthException.NoInternet
            // Same order as parse, but a 4xx body is read as field-level validation errors.
            error is HttpException && error.code() in 400..499 -> parseSignUpErrorResponse(error)
                ?: AuthException.Unknown(error)
            error is HttpException && error.code() in 500..599 -> AuthException.ServerError
            else -> AuthException.Unknown(error)
        }
    }

    override suspend fun parseChangePasswordError(error: Throwable): AuthException = withContext(Dispatchers.IO) {
        when {
            error is AuthException -> error
            error is UnknownHostException || error is SocketException -> AuthException.NoInternet
            // Unlike parseAuthError, the 4xx body is read as a plain ErrorResponse, so the result
            // carries no field-specific type.
            error is HttpException && error.code() in 400..499 -> parseResetPasswordErrorResponse(error)
                ?: AuthException.Unknown(error)
            error is HttpException && error.code() in 500..599 -> AuthException.ServerError
            else -> AuthException.Unknown(error)
        }
    }

    /**
     * The body is read once and closed by use. A missing response or body, a read failure, or
     * invalid JSON all give null. The reified type is what supplies the class to Gson.
     */
    private inline fun <reified Response : Any> parseResponse(httpException: HttpException): Response? {
        return runCatching {
            httpException.response()?.errorBody()?.use { body ->
                body.string()
            }?.let { response ->
                gson.fromJson(response, Response::class.java)
            }
        }.getOrNull()
    }

    @VisibleForTesting
    internal fun parseSignUpErrorResponse(httpException: HttpException): AuthException? {
        return runCatching {
            val signUpErrorResponse = parseResponse<SignUpErrorResponse>(httpException)
                ?: return@runCatching null
            val errorKey = AuthErrorKey.from(signUpErrorResponse.errorKey)
            val message = signUpErrorResponse.message
            // Each flag is a Boolean? through safe calls, so a null message or list compares false
            // with == true.
            val hasEmail = message?.email?.isNotEmpty()
            val hasPassword = message?.password?.isNotEmpty()
            val hasOldPassword = message?.oldPassword?.isNotEmpty()
            val hasConfirmPassword = message?.passwordConfirmation?.isNotEmpty()
            val hasCode = message?.code?.isNotEmpty()
            val hasUsername = message?.username?.isNotEmpty()

            // The first non-empty field wins. If both email and password have errors, only
            // EmailIncorrect is returned, carrying the first email message. get(0) cannot fail
            // because each branch has checked isNotEmpty. With no field errors, the server's
            // errorKey is dropped in favour of UNEXPECTED_ERROR.
            when {
                hasEmail == true -> AuthException.EmailIncorrect(
                    key = errorKey,
                    message = signUpErrorResponse.message?.email?.get(0)
                )
                hasPassword == true -> AuthException.PasswordIncorrect(
                    key = errorKey,
                    message = signUpErrorResponse.message?.password?.get(0)
                )
                hasOldPassword == true -> AuthException.OldPasswordIncorrect(
                    key = errorKey,
                    message = signUpErrorResponse.message?.oldPassword?.get(0)
                )
                hasConfirmPassword == true -> AuthException.ConfirmPasswordIncorrect(
                    key = errorKey,
                    message = signUpErrorResponse.message?.passwordConfirmation?.get(0)
                )
                hasUsername == true -> AuthException.UsernameIncorrect(
                    key = errorKey,
                    message = signUpErrorResponse.message?.username?.get(0)
                )
                hasCode == true -> AuthException.Message(
                    key = errorKey,
                    message = signUpErrorResponse.message?.code?.getOrNull(0)
                )
                else -> AuthException.Message(key = AuthErrorKey.UNEXPECTED_ERROR)
            }
        }.getOrNull()
    }

    @VisibleForTesting
    internal fun parseResetPasswordErrorResponse(httpException: HttpException): AuthException? {
        return runCatching {
            val resetPasswordErrorResponse = parseResponse<ErrorResponse>(httpException)
                ?: return@runCatching null

            // The key is always UNEXPECTED_ERROR, and only the server's message text is passed on.
            AuthException.Message(
                key = AuthErrorKey.UNEXPECTED_ERROR,
                message = resetPasswordErrorResponse.message
            )
        }.getOrNull()
    }

    @VisibleForTesting
    internal fun parseErrorResponse(httpException: HttpException): RatersException? {
        return runCatching {
            val errorResponse = parseResponse<ErrorResponse>(httpException)
                ?: return@runCatching null

            // A missing message becomes an empty string, so a body that decodes never makes this
            // return null.
            RatersException.Message(errorResponse.message.orEmpty())
        }.getOrNull()
    }
}
