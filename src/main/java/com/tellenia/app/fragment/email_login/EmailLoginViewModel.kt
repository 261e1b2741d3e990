/*
 * Runs an email/password and Facebook login screen. UI events arrive through handleEvent, which
 * either edits the immutable EmailLoginState held in a MutableStateFlow or starts a use case on
 * Dispatchers.IO. Each network flow sets loadingState, waits for a Result, and handles failure by
 * mapping the throwable through ExceptionParser into state.error. On success it writes the token
 * and user data to LocalStorage and posts Status.Success on loginStatus. If email login reports
 * that the account still needs verification, the state switches to CONFIRM_EMAIL mode, and OTP
 * events then drive confirmEmail and resendOtp.
 */
package com.tellenia.app.fragment.email_login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.Status
import com.tellenia.app.model.auth.AuthLoadingState
import com.tellenia.app.model.auth.LoginType
import com.tellenia.app.utils.PresentationMappers.mapToRatersUser
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.ConfirmEmailUseCase
import com.tellenia.domain.usecase.auth.LoginWithEmailUseCase
import com.tellenia.domain.usecase.auth.LoginWithFacebookUseCase
import com.tellenia.domain.usecase.auth.ResendOtpUseCase
import com.tellenia.domain.usecase.auth.SendOtpToVerifyEmailUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EmailLoginViewModel(app: Application,
                          private val loginWithEmailUseCase: LoginWithEmailUseCase,
                          private val loginWithFacebookUseCase: LoginWithFacebookUseCase,
                          private val resendOtpUseCase: ResendOtpUseCase,
                          private val confirmEmailUseCase: ConfirmEmailUseCase,
                          private val sendOtpToVerifyEmailUseCase: SendOtpToVerifyEmailUseCase,
                          private val exceptionParser: ExceptionParser,
                          private val localStorage: LocalStorage): BaseViewModel(app){

    /**
     * Holds every field the screen renders. Each helper replaces the whole value with copy(...)
     * and changes only its own field, so collectors receive a new state on every change.
     */
    val state: MutableStateFlow<EmailLoginState> = MutableStateFlow(EmailLoginState.empty)
    /**
     * Starts at Status.Idle and is only ever moved to Status.Success. It is kept apart from state
     * as a one-way signal that login finished.
     */
    private val _loginStatus = MutableLiveData<Status>(Status.Idle)
    val loginStatus: LiveData<Status> = _loginStatus

    fun handleEvent(emailLoginEvent: EmailLoginEvent) {
        when (emailLoginEvent) {
            is EmailLoginEvent.EmailChanged -> this.updateEmail(emailLoginEvent.emailAddress.trim())
            is EmailLoginEvent.PasswordChanged -> this.updatePassword(emailLoginEvent.password)
            is EmailLoginEvent.LoginWithEmail -> signIn()
            is EmailLoginEvent.ErrorDismissed -> this.dismissError()
            is EmailLoginEvent.SignInError -> this.updateErrorState(emailLoginEvent.signUpError)
            // Only emailLoginMode changes here, so the email, password and otp already entered
            // stay in state.
            EmailLoginEvent.ChangeConfirmationEmail -> updateLoginMode(EmailLoginMode.LOGIN)
            EmailLoginEvent.ConfirmOtp -> confirmEmail()
            is EmailLoginEvent.OtpChanged -> updateOtp(emailLoginEvent.otpValue)
            EmailLoginEvent.ResendOtp -> resendOtp()
        }
    }



    /**
     * Sets the loading state tagged FACEBOOK before launching, so loadingState records which login
     * is in progress while the use case runs.
     */
    fun signInWithFacebook(fbAccessToken: String) {
        state.value = state.value.copy(loadingState = AuthLoadingState(true, LoginType.FACEBOOK))
        viewModelScope.launch(context = Dispatchers.IO) {
            val loginResult = loginWithFacebookUseCase(LoginWithFacebookUseCase.Params(fbAccessToken = fbAccessToken))
            // On failure, loading is cleared and the parsed error is stored in the same copy, so
            // the screen never shows both at once.
            loginResult.onFailure { error ->
                state.value = state.value.copy(
                    loadingState = AuthLoadingState.idle,
                    error = exceptionParser.parseAuthError(error)
                )
            }
            loginResult.onSuccess { credential ->
                state.value = state.value.copy(loadingState = AuthLoadingState.idle)
                // A successful call with isResult false is still treated as an UNEXPECTED_ERROR.
                if (credential.isResult){
                    localStorage.authToken = credential.authToken
                    // show onboarding unless the profile says otherwise
                    localStorage.isOnboardingShown = credential.userData?.showOnBoarding ?: true
                    // If userData is null, the token is saved and Success is still posted, but
                    // user, userId and the verification flag keep their earlier values.
                    if (credential.userData != null) {
                        localStorage.user = mapToRatersUser(credential.userData!!)
                        localStorage.userId = credential.userData!!.id
                        localStorage.isNeedToVerifyEmail = credential.userData!!.isNeedToVerifyEmail
                        // isSignedUser is set only for verified accounts, yet this flow posts
                        // Success either way and has no OTP step.
                        if (!credential.userData!!.isNeedToVerifyEmail)
                            localStorage.isSignedUser = true
                    }
                    updateSignInStatus(Status.Success)
                } else {
                    handleEvent(
                        EmailLoginEvent.SignInError(
                            AuthException.Message(key = AuthErrorKey.UNEXPECTED_ERROR)
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses postValue because every caller runs inside a Dispatchers.IO coroutine, and LiveData
     * only allows setValue on the main thread.
     */
    private fun updateSignInStatus(status: Status.Success) {
        _loginStatus.postValue(status)
    }

    /**
     * Checks email first and then password, so only one error shows at a time and no request is
     * sent until both pass. For example, a bad email with an empty password yields only
     * EmailIncorrect.
     */
    private fun signIn() {
        if (!state.value.isEmailValid)
            state.value = state.value.copy(error = AuthException.EmailIncorrect(key = AuthErrorKey.INVALID_INPUT_EMAIL))
        else if (!state.value.isPasswordValid)
            state.value = state.value.copy(error = AuthException.PasswordIncorrect(key = AuthErrorKey.INPUT_FIELD_REQUIRED))
        else {
            // start the loading
            updateIsLoading(true, LoginType.EMAIL)
            // The email and password are read inside the coroutine, so they are the values present
            // when it runs. A null field is sent as "".
            viewModelScope.launch(Dispatchers.IO) {
                val params = LoginWithEmailUseCase.Params(
                    email = state.value.email?: "",
                    password = state.value.password?: ""
                )
                val loginResult = loginWithEmailUseCase.invoke(params)
                loginResult.onSuccess {  credential ->
                    updateIsLoading(false, LoginType.NONE)
                    // Both isResult and a non-null userData are required. Anything else goes
                    // through handleEvent as SignInError, which stores the error and idles
                    // loading.
                    if (credential.isResult && credential.userData != null) {
                        //set user and token data in localStorage
                        credential.userData?.let { userData ->
                            localStorage.user = mapToRatersUser(userData)
                            localStorage.userId = userData.id
                            localStorage.user = mapToRatersUser(userData)
                            localStorage.authToken = credential.authToken
                            localStorage.isNeedToVerifyEmail = userData.isNeedToVerifyEmail
                            // A verified account is marked signed in and Success is posted.
                            // Otherwise an OTP is requested and the mode changes to CONFIRM_EMAIL,
                            // while loginStatus stays Idle.
                            if (!userData.isNeedToVerifyEmail) {
                                localStorage.isSignedUser = true
                                updateSignInStatus(Status.Success)
                            } else {
                                sendOtpToVerifyEmail()
                                updateLoginMode(EmailLoginMode.CONFIRM_EMAIL)
                            }
                        }
                    } else {
                        handleEvent(
                            EmailLoginEvent.SignInError(
                                AuthException.Message(key = AuthErrorKey.UNEXPECTED_ERROR)
                            )
                        )
                    }
                }
                // updateErrorState both stores the parsed error and stops the spinner.
                loginResult.onFailure { error ->
                    updateErrorState(exceptionParser.parseAuthError(error))
                }
            }
        }
    }

    /**
     * A null or empty OTP is rejected locally with INPUT_FIELD_REQUIRED. Otherwise the stored
     * email and OTP are sent, with a null email sent as "".
     */
    private fun confirmEmail() {
        if (state.value.otp.isNullOrEmpty())
            updateErrorState(AuthException.ConfirmPasswordIncorrect(key = AuthErrorKey.INPUT_FIELD_REQUIRED))
        else {
            updateIsLoading(true)
            viewModelScope.launch(Dispatchers.IO) {
                val params =
                    ConfirmEmailUseCase.Params(
                        email = state.value.email ?: "",
                        otp = state.value.otp ?: ""
                    )
                val response = confirmEmailUseCase.invoke(params)
                response.onSuccess {
                    updateIsLoading(false)
                    // On isResult the account is marked signed in and no longer pending
                    // verification. The stored user is replaced only when the response carries
                    // userData.
                    if (it.isResult) {
                        localStorage.isSignedUser = true
                        localStorage.isNeedToVerifyEmail = false
                        it.userData?.let { it1 -> localStorage.user = mapToRatersUser(it1) }
                        updateSignInStatus(Status.Success)
                    } else {
                        updateErrorState(
                            AuthException.Message(
                                key = AuthErrorKey.UNEXPECTED_ERROR
                            )
                        )
                    }
                }
                response.onFailure {
                    updateErrorState(exceptionParser.parseAuthError(it))
                }

            }
        }
    }
    /**
     * There is no local check here, so a null email is sent as "". Loading carries LoginType.NONE
     * from the default argument.
     */
    private fun resendOtp() {
        updateIsLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val params = ResendOtpUseCase.Params(email = state.value.email ?: "")
            val response = resendOtpUseCase.invoke(params)

            response.onSuccess {
                updateIsLoading(false)
                // This response is judged by isError rather than isResult. When there is no error,
                // isOtpSent is copied into state as is, including false.
                if (!it.isError) {
                    updateOtpSentState(it.isOtpSent)
                } else {
                    updateErrorState(
                        AuthException.Message(
                            key = AuthErrorKey.UNEXPECTED_ERROR
                        )
                    )
                }
            }
            response.onFailure {error ->
               updateErrorState(exceptionParser.parseAuthError(error))
            }
        }
    }
    /**
     * Launched without waiting for it. The result is discarded, and loading and error state are
     * left untouched.
     */
    private fun sendOtpToVerifyEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = SendOtpToVerifyEmailUseCase.Params(email = "")
            sendOtpToVerifyEmailUseCase.invoke(params)
        }
    }

    /**
     * Plain field setters: each one swaps a single field in state and starts no validation.
     */
    private fun updateEmail(email: String) {
        state.value = state.value.copy(email = email)
    }

    private fun updateOtp(otp: String) {
        state.value = state.value.copy(otp = otp)
    }

    private fun updatePassword(password: String) {
        state.value = state.value.copy(password = password)
    }

    /**
     * Clears only the error and leaves loadingState as it was.
     */
    private fun dismissError() {
        state.value = state.value.copy(error = null)
    }

    private fun updateLoginMode(loginMode: EmailLoginMode){
        state.value = state.value.copy(emailLoginMode = loginMode)
    }

    /**
     * updates the [EmailLoginState.loadingState] property of [EmailLoginState]
     */
    private fun updateIsLoading(isLoading: Boolean, loginType: LoginType = LoginType.NONE) {
        // Defaults to LoginType.NONE, so calls such as updateIsLoading(true) from the OTP flows
        // record loading without a login type.
        state.value = state.value.copy(loadingState = AuthLoadingState(isLoading, loginType))
    }

    /**
     * updates the [EmailLoginState.error] property of [EmailLoginState] and stops the loading
     */
    private fun updateErrorState(error: AuthException?) {
        // Passing null clears the error like dismissError does, but it also resets loading to
        // idle.
        state.value = state.value.copy(
            error = error,
            loadingState = AuthLoadingState.idle
        )
    }

    private fun updateOtpSentState(isOtpSent: Boolean) {
        state.value = state.value.copy(isOtpSent = isOtpSent)
    }
}
