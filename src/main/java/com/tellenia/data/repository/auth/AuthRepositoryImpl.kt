/*
 * Each method wraps its arguments in a request object, awaits one suspend call on authApi, and
 * turns the response into an AuthResult, ResetPasswordResult or VerifyEmailResult through Mappers.
 * The one exception is the profile-based Facebook login, which goes to authAdminApi. That method
 * is also the only one that touches localStorage, where it writes userId. The class keeps no state
 * of its own between calls. Multi-step flows such as password reset or email change therefore need
 * the caller to pass the same email and OTP into each step. checkEmail and logout return nothing
 * and map no response.
 */
package com.tellenia.data.repository.auth

import com.tellenia.data.api.AuthAdminApi
import com.tellenia.data.api.AuthApi
import com.tellenia.data.entity.request.ChangeEmailRequest
import com.tellenia.data.entity.request.ChangePasswordRequest
import com.tellenia.data.entity.request.CheckEmailRequest
import com.tellenia.data.entity.request.CheckUsernameRequest
import com.tellenia.data.entity.request.ConfirmOtpPasswordRequest
import com.tellenia.data.entity.request.ConfirmRegistrationRequest
import com.tellenia.data.entity.request.ConfirmResetPasswordRequest
import com.tellenia.data.entity.request.FacebookLoginRequestBody
import com.tellenia.data.entity.request.LoginRequest
import com.tellenia.data.entity.request.LoginWithFacebookRequest
import com.tellenia.data.entity.request.LoginWithGoogleRequest
import com.tellenia.data.entity.request.RegisterRequest
import com.tellenia.data.entity.request.ResendOtpRequest
import com.tellenia.data.entity.request.ResetPasswordRequest
import com.tellenia.data.entity.request.VerifyCurrentEmailRequest
import com.tellenia.data.entity.request.VerifyEmailRequest
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.model.auth.ResetPasswordResult
import com.tellenia.domain.model.auth.VerifyEmailResult
import com.tellenia.domain.model.facebook.FacebookProfile
import com.tellenia.domain.repository.auth.AuthRepository

/**
 * Implements the AuthRepository interface from domain layer.
 * Calls the auth APIs and maps their responses to domain models.
 */
class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val authAdminApi: AuthAdminApi,
    private val localStorage: LocalStorage
) : AuthRepository {
    
    // ============================================
    // Email/Password Authentication APIs
    // ============================================
    
    override suspend fun login(email: String, password: String): AuthResult {
        // Every AuthResult method goes through Mappers.mapToAuthResult, so a change to that mapper
        // alters login, registration, social login, username checks and token refresh alike.
        val response = authApi.login(LoginRequest(email, password))
        return Mappers.mapToAuthResult(response)
    }
    
    override suspend fun createAccount(
        userName: String,
        firstName: String?,
        lastName: String?,
        email: String,
        password: String,
        confirmPassword: String
    ): AuthResult {
        // The request is built positionally, so the argument order must match RegisterRequest's
        // constructor. The nullable firstName and lastName are forwarded unchanged, and
        // confirmPassword is sent as given without being compared to password here.
        val response = authApi.register(
            RegisterRequest(
                userName,
                firstName,
                lastName,
                email,
                password,
                confirmPassword
            )
        )
        return Mappers.mapToAuthResult(response)
    }
    
    override suspend fun confirmEmail(email: String, otp: String): AuthResult {
        // Completes registration by pairing the email with the code the user received. The result
        // is mapped to AuthResult, not ResetPasswordResult.
        val response = authApi.confirmEmail(
            ConfirmRegistrationRequest(
                email,
                otp
            )
        )
        return Mappers.mapToAuthResult(response)
    }
    
    override suspend fun resendOtp(email: String): ResetPasswordResult {
        // Although it belongs to the registration flow, the response is mapped with
        // mapToResetPasswordResult, so callers get a ResetPasswordResult.
        val response = authApi.resendOtp(
            ResendOtpRequest(email)
        )
        return Mappers.mapToResetPasswordResult(response)
    }
    
    // ============================================
    // Social Authentication APIs
    // ============================================
    
    override suspend fun loginWithGoogle(googleIdToken: String, clientId: String): AuthResult {
        val response = authApi.loginWithGoogle(
            LoginWithGoogleRequest(
                googleIdToken,
                clientId
            )
        )
        return Mappers.mapToAuthResult(response)
    }
    
    override suspend fun loginWithFacebook(fbAccessToken: String): AuthResult {
        // Only the Facebook access token is sent; no profile data or device token goes with this
        // call.
        val response = authApi.loginWithFacebook(
            LoginWithFacebookRequest(fbAccessToken)
        )
        return Mappers.mapToAuthResult(response)
    }

    /**
     * This overload posts the full profile to authAdminApi, while the token-only overload above
     * goes through authApi.
     */
    override suspend fun loginWithFacebook(facebookProfile: FacebookProfile, deviceToken: String, lang: String): AuthResult {

        // with exposes the profile's fields unqualified, while deviceToken and lang come from the
        // method parameters instead of the profile.
        with(facebookProfile){
            // A null friends list stays null in the body rather than becoming an empty list. Each
            // friend present is converted one by one by mapToFacebookFriendRequest.
            val body = FacebookLoginRequestBody(
                facebookId = facebookId,
                firstName = firstName,
                lastName = lastName,
                email = email,
                friends = friends?.map { Mappers.mapToFacebookFriendRequest(it) },
                image = image,
                deviceToken = deviceToken,
                lang = lang
            )

            // The userId write below happens before mapping. If data or user is null, the safe
            // calls store null and replace any id saved earlier.
            val response = authAdminApi.loginWithFacebook(body)
            // Remember the id of the logged-in user
            localStorage.userId = response.data?.user?.id

            return Mappers.mapToAuthResult(response)
        }
    }

    // ============================================
    // Password Management APIs
    // ============================================
    
    override suspend fun resetPassword(email: String): ResetPasswordResult {
        // First step of the reset flow: only the email is sent, and later steps are expected to
        // supply the code the user receives.
        val response = authApi.resetPassword(
            ResetPasswordRequest(email)
        )
        return Mappers.mapToResetPasswordResult(response)
    }
    
    override suspend fun confirmOtpPassword(email: String, otp: String): ResetPasswordResult {
        // Second step: checks the email and OTP pair. Nothing is cached here, so saveNewPassword
        // needs the same values again.
        val response = authApi.confirmOtpPassword(
            ConfirmOtpPasswordRequest(
                email,
                otp
            )
        )
        return Mappers.mapToResetPasswordResult(response)
    }
    
    override suspend fun saveNewPassword(
        email: String,
        otp: String,
        password: String,
        confirmPassword: String
    ): ResetPasswordResult {
        // Final step: the email and OTP are sent again along with both password fields, in the
        // order ConfirmResetPasswordRequest's constructor expects.
        val response = authApi.confirmResetPassword(
            ConfirmResetPasswordRequest(
                email,
                otp,
                password,
                confirmPassword
            )
        )
        return Mappers.mapToResetPasswordResult(response)
    }
    
    override suspend fun changePassword(
        email: String,
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): ResetPasswordResult {
        // Positional order is email, old password, new password, confirmation. Swapping two String
        // arguments would compile but send the wrong fields.
        val response = authApi.changePassword(
            ChangePasswordRequest(
                email,
                oldPassword,
                newPassword,
                confirmPassword
            )
        )
        return Mappers.mapToResetPasswordResult(response)
    }
    
    // ============================================
    // Username/Email Verification APIs
    // ============================================
    
    override suspend fun checkUsername(username: String): AuthResult {
        val response = authApi.checkUsername(
            CheckUsernameRequest(username)
        )
        return Mappers.mapToAuthResult(response)
    }
    
    override suspend fun checkEmail(email: String) {
        // Unlike checkUsername, whatever authApi.checkEmail returns is dropped and nothing is
        // mapped or returned.
        authApi.checkEmail(
            CheckEmailRequest(email)
        )
    }
    
    override suspend fun sendOtpToVerifyEmail(email: String): AuthResult {
        val response = authApi.sendOtpToVerifyEmail(
            VerifyEmailRequest(email)
        )
        return Mappers.mapToAuthResult(response)
    }
    
    override suspend fun verifyEmail(otp: String): VerifyEmailResult {
        // Only the OTP is sent, so the account is not identified by any argument here. The
        // endpoint used is verifyEmailChangeRequest, and its result is mapped to
        // VerifyEmailResult.
        val response = authApi.verifyEmailChangeRequest(
            VerifyCurrentEmailRequest(otp)
        )
        return Mappers.mapToVerifyEmailResult(response)
    }
    
    override suspend fun changeEmail(email: String, otp: String): VerifyEmailResult {
        // Sends the new email together with an OTP and maps the reply to VerifyEmailResult, the
        // same result type as verifyEmail.
        val response = authApi.changeEmail(
            ChangeEmailRequest(
                email,
                otp
            )
        )
        return Mappers.mapToVerifyEmailResult(response)
    }
    
    // ============================================
    // Token Management APIs
    // ============================================
    
    override suspend fun refreshToken(): AuthResult {
        // No request object is built; authApi.refreshToken takes no arguments.
        return Mappers.mapToAuthResult(authApi.refreshToken())
    }
    
    override suspend fun logout() {
        // Only the remote call is made; localStorage.userId is neither read nor cleared in this
        // method.
        authApi.logout()
    }
}
