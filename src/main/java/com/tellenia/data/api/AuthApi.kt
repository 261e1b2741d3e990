/*
 * Declares the Retrofit calls for account flows: registration, login by password or social token,
 * username and email checks, OTP-based email change, password reset and change, logout and token
 * refresh. Each suspend method sends its request object as the serialized body through @Body, and
 * every call except logout and refreshToken takes one. Methods that return Unit discard the
 * response content, so the caller learns only success, or failure as a thrown exception.
 */
package com.tellenia.data.api

import com.tellenia.data.entity.request.ChangeEmailRequest
import com.tellenia.data.entity.request.ChangePasswordRequest
import com.tellenia.data.entity.request.CheckEmailRequest
import com.tellenia.data.entity.request.CheckUsernameRequest
import com.tellenia.data.entity.request.ConfirmOtpPasswordRequest
import com.tellenia.data.entity.request.ConfirmRegistrationRequest
import com.tellenia.data.entity.request.ConfirmResetPasswordRequest
import com.tellenia.data.entity.request.LoginRequest
import com.tellenia.data.entity.request.LoginWithFacebookRequest
import com.tellenia.data.entity.request.LoginWithGoogleRequest
import com.tellenia.data.entity.request.RegisterRequest
import com.tellenia.data.entity.request.ResendOtpRequest
import com.tellenia.data.entity.request.ResetPasswordRequest
import com.tellenia.data.entity.request.VerifyCurrentEmailRequest
import com.tellenia.data.entity.request.VerifyEmailRequest
import com.tellenia.data.entity.response.auth.AuthResponse
import com.tellenia.data.entity.response.auth.ResetPasswordResponse
import com.tellenia.data.entity.response.auth.VerifyEmailResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("/register/confirm")
    suspend fun confirmEmail(@Body registerRequest: ConfirmRegistrationRequest): AuthResponse

    @POST("/api/register")
    suspend fun register(@Body registerRequest: RegisterRequest): AuthResponse

    @POST("/api/login")
    suspend fun login(@Body loginRequest: LoginRequest): AuthResponse

    @POST("/auth/facebook_token")
    suspend fun loginWithFacebook(@Body loginWithFacebookRequest: LoginWithFacebookRequest): AuthResponse

    @POST("/auth/google_token")
    suspend fun loginWithGoogle(@Body loginWithGoogleRequest: LoginWithGoogleRequest): AuthResponse

    @POST("/api/check-username")
    suspend fun checkUsername(@Body checkUsernameRequest: CheckUsernameRequest): AuthResponse

    /**
     * Despite the method name, this posts to the OTP-verification endpoint for email change and
     * decodes a VerifyEmailResponse rather than an AuthResponse.
     */
    @POST("/api/verify-otp-change-email")
    suspend fun changeEmail(
        @Body changeEmailRequest: ChangeEmailRequest
    ): VerifyEmailResponse

    /**
     * Posts a VerifyCurrentEmailRequest to the general OTP check and, like changeEmail, decodes a
     * VerifyEmailResponse.
     */
    @POST("/api/verify-otp")
    suspend fun verifyEmailChangeRequest(
        @Body verifyEmailRequest: VerifyCurrentEmailRequest
    ): VerifyEmailResponse

    @POST("/api/send-otp")
    suspend fun sendOtpToVerifyEmail(@Body verifyEmailRequest: VerifyEmailRequest): AuthResponse

    /**
     * resetPassword, confirmOtpPassword and confirmResetPassword all decode ResetPasswordResponse,
     * as do changePassword and resendOtp below.
     */
    @POST("/password/email")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): ResetPasswordResponse

    @POST("/password/otp")
    suspend fun confirmOtpPassword(@Body resetPasswordRequest: ConfirmOtpPasswordRequest): ResetPasswordResponse

    @POST("/password/reset")
    suspend fun confirmResetPassword(@Body resetPasswordRequest: ConfirmResetPasswordRequest): ResetPasswordResponse

    @POST("/password/change")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): ResetPasswordResponse

    /**
     * Has no body and returns Unit, so any response content is ignored; a non-2xx status surfaces
     * as an HttpException from the suspend call.
     */
    @POST("api/logout")
    suspend fun logout()

    /**
     * Returns Unit, so the outcome of the check reaches the caller only as normal completion or an
     * HttpException on a non-2xx status.
     */
    @POST("/api/check-email")
    suspend fun checkEmail(@Body checkEmailRequest: CheckEmailRequest)

    @POST("/resend/otp")
    suspend fun resendOtp(@Body resendOtpRequest: ResendOtpRequest): ResetPasswordResponse

    /**
     * Posts with no request body and decodes a new AuthResponse.
     */
    @POST("/api/refresh-token")
    suspend fun refreshToken(): AuthResponse

}
