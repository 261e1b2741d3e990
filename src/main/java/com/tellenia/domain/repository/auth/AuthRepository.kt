/*
 * Declares the authentication contract that the use cases call: login by password, Facebook or
 * Google, token refresh and logout, account creation with email checks, and password reset by
 * one-time code. Every member is a suspend function, so each must be called from a coroutine.
 * Results come back as AuthResult, VerifyEmailResult or ResetPasswordResult, while logout and
 * checkEmail return nothing.
 */
package com.tellenia.domain.repository.auth

import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.model.auth.ResetPasswordResult
import com.tellenia.domain.model.auth.VerifyEmailResult
import com.tellenia.domain.model.facebook.FacebookProfile

interface AuthRepository {

    // ==================== Login ====================

    suspend fun login(email: String, password: String): AuthResult

    suspend fun loginWithFacebook(
        facebookProfile: FacebookProfile,
        deviceToken: String,
        lang: String
    ): AuthResult

    /**
     * Overloads the profile-based variant, and Kotlin picks between the two by argument types, so
     * a call with a single String always resolves to this one.
     */
    suspend fun loginWithFacebook(fbAccessToken: String): AuthResult

    suspend fun loginWithGoogle(googleIdToken: String, clientId: String): AuthResult

    // ==================== Token ====================

    suspend fun refreshToken(): AuthResult

    suspend fun logout()

    // ==================== Registration & Verification ====================

    suspend fun checkUsername(username: String): AuthResult

    suspend fun createAccount(
        userName: String,
        firstName: String?,
        lastName: String?,
        email: String,
        password: String,
        confirmPassword: String
    ): AuthResult

    /**
     * Returns Unit, so the result of the check can only be signalled by returning normally or by
     * throwing.
     */
    suspend fun checkEmail(email: String)

    suspend fun verifyEmail(otp: String): VerifyEmailResult

    suspend fun confirmEmail(email: String, otp: String): AuthResult

    suspend fun sendOtpToVerifyEmail(email: String): AuthResult

    suspend fun changeEmail(email: String, otp: String): VerifyEmailResult

    // ==================== Password Reset ====================

    suspend fun resetPassword(email: String): ResetPasswordResult

    suspend fun confirmOtpPassword(email: String, otp: String): ResetPasswordResult

    suspend fun resendOtp(email: String): ResetPasswordResult

    suspend fun saveNewPassword(
        email: String,
        otp: String,
        password: String,
        confirmPassword: String
    ): ResetPasswordResult

    suspend fun changePassword(
        email: String,
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): ResetPasswordResult
}
