/*
 * Drives an add-email screen in which the user enters an email, receives a one-time code, then
 * submits that code to confirm the change. The UI sends events through handleEvent, which either
 * edit a single state snapshot or start use-case calls on the IO dispatcher. A successful code
 * send switches the mode to CONFIRM_EMAIL. A successful verification updates local storage flags
 * and posts Success to addEmailStatus. Failures are turned into AuthException values by
 * exceptionParser and placed in the state's error field.
 */
package com.tellenia.app.fragment.addEmail

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.Status
import com.tellenia.app.utils.isEmailValid
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.ResendOtpUseCase
import com.tellenia.domain.usecase.auth.SendOtpToVerifyEmailUseCase
import com.tellenia.domain.usecase.auth.VerifyEmailChangeUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AddEmailViewModel(
    app: Application,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val verifyEmailChangeUseCase: VerifyEmailChangeUseCase,
    private val sendOtpToVerifyEmailUseCase: SendOtpToVerifyEmailUseCase,
    private val exceptionParser: ExceptionParser,
    private val localStorage: LocalStorage
) : BaseViewModel(app) {

    /**
     * Every change replaces the whole snapshot via copy. Most setters also clear error, so new
     * input or a new request hides the previous error.
     */
    val state = MutableStateFlow(AddEmailState.empty)
    /**
     * Starts as Idle and is only ever moved to Success, after the code is verified.
     */
    private val _addEmailStatus = MutableLiveData<Status>(Status.Idle)
    val addEmailStatus: LiveData<Status> = _addEmailStatus
    /**
     * With no replay or buffer, emit waits for active collectors, and a message emitted while
     * nobody collects is dropped.
     */
    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage: SharedFlow<String> = _toastMessage.asSharedFlow()

    /**
     * A coroutine is launched because emit is a suspending call.
     */
    fun sendMessage(message: String) {
        viewModelScope.launch {
            _toastMessage.emit(message)
        }
    }

    fun handleEvent(changeEmailEvent: AddEmailEvent) {
        when (changeEmailEvent) {
            is AddEmailEvent.OtpChanged -> updateOtp(changeEmailEvent.otpValue)
            AddEmailEvent.ResendOtp -> resendOtp()
            // The email comes from the current state, and useCurrentEmail keeps its false default.
            AddEmailEvent.ConfirmButtonClicked -> sendOtpToVerifyEmail(state.value.email)
            is AddEmailEvent.EmailChanged -> updateEmail(changeEmailEvent.email)
            // Returns to ADD mode without clearing the typed email, so the user can correct it.
            AddEmailEvent.ChangeConfirmationEmail -> updateAddEmailMode(AddEmailMode.ADD)
            AddEmailEvent.ConfirmOtp -> verifyEmail()
        }
    }

    /**
     * The email is checked again here because it may have been edited since the code was sent.
     */
    private fun verifyEmail() {
        // Validate email format before making request
        if (!isEmailValid(state.value.email)) {
            state.value = state.value.copy(
                error = AuthException.EmailIncorrect(AuthErrorKey.INVALID_INPUT_EMAIL)
            )
            return
        }

        // Update state to loading
        state.value = state.value.copy(isLoading = true, error = null)

        // The email and code are read from state when the coroutine runs, not when verifyEmail was
        // called.
        viewModelScope.launch(Dispatchers.IO) {
            val result = verifyEmailChangeUseCase.invoke(
                params = VerifyEmailChangeUseCase.Params(
                    state.value.email ?: "", state.value.otp ?: ""
                )
            )
            // Marks the user as no longer needing email verification and as signed in before
            // notifying observers.
            result.onSuccess {
                localStorage.isNeedToVerifyEmail = false
                localStorage.isSignedUser = true
                updateSignInStatus(Status.Success)
            }
            // On failure the spinner is stopped and the parsed error is shown. The success path
            // leaves isLoading unchanged.
            result.exceptionOrNull()?.let { exception ->
                state.value = state.value.copy(isLoading = false, error = exceptionParser.parseAuthError(exception))
            }
        }
    }

    private fun sendOtpToVerifyEmail(email: String?, useCurrentEmail: Boolean = false) {
        // Validate email format before making request
        if (!isEmailValid(email)) {
            state.value = state.value.copy(
                error = AuthException.EmailIncorrect(AuthErrorKey.INVALID_INPUT_EMAIL)
            )
            return
        }

        // Update state to loading
        state.value = state.value.copy(isLoading = true, error = null)

        // The loading flag is set before launching, so the UI shows progress at once.
        viewModelScope.launch(Dispatchers.IO) {
            val result = sendOtpToVerifyEmailUseCase.invoke(
                params = SendOtpToVerifyEmailUseCase.Params(
                    if (useCurrentEmail) "" else email ?: ""
                )
            )
            // A result can succeed yet report that no code was sent. In that case its server
            // message is wrapped as UNEXPECTED_ERROR.
            result.onSuccess { authResult ->
                if (authResult.isOtpSent) {
                    updateAddEmailMode(AddEmailMode.CONFIRM_EMAIL)
                } else {
                    updateErrorState(
                        AuthException.Message(
                            AuthErrorKey.UNEXPECTED_ERROR,
                            authResult.message
                        )
                    )
                }
            }
            result.exceptionOrNull()?.let { exception ->
                val parsedException = exceptionParser.parseAuthError(exception)
                updateErrorState(parsedException)
            }
        }
    }

    private fun updateSignInStatus(status: Status.Success) {
        // postValue is used because this runs on an IO dispatcher thread rather than the main
        // thread.
        _addEmailStatus.postValue(status)
    }

    private fun resendOtp() {
        updateIsLoading(true)

        viewModelScope.launch(Dispatchers.IO) {
            // Use the ResendOtpUseCase for OTP resend functionality
            val result = resendOtpUseCase.invoke(
                params = ResendOtpUseCase.Params(state.value.email ?: "")
            )

            result.onSuccess { authResult ->
                updateIsLoading(false)
                // isOtpSent is stored only when the result is not flagged as an error; otherwise a
                // generic error is shown.
                if (authResult.isError.not()) {
                    updateOtpSentState(authResult.isOtpSent)
                } else {
                    val unknownError = AuthException.Message(AuthErrorKey.UNEXPECTED_ERROR)
                    updateErrorState(unknownError)
                }
            }
            result.exceptionOrNull()?.let { exception ->
                val parsedException = exceptionParser.parseAuthError(exception)
                updateErrorState(parsedException)
            }
        }
    }

    private fun updateOtp(otp: String) {
        state.value = state.value.copy(otp = otp, error = null)
    }

    private fun updateEmail(email: String) {
        state.value = state.value.copy(email = email, error = null)
    }

    private fun clearEmailChanges() {
        state.value = state.value.copy(email = null, error = null)
    }

    /**
     * Clears error as well, so starting a resend hides any earlier failure.
     */
    private fun updateIsLoading(isLoading: Boolean) {
        state.value = state.value.copy(isLoading = isLoading, error = null)
    }

    /**
     * Always stops loading, so every failure path ends the spinner.
     */
    private fun updateErrorState(error: AuthException?) {
        state.value = state.value.copy(isLoading = false, error = error)
    }

    private fun updateOtpSentState(isOtpSent: Boolean) {
        state.value = state.value.copy(isOtpSent = isOtpSent, error = null)
    }

    /**
     * Changing mode also resets loading and error, which ends the spinner after a successful send.
     */
    private fun updateAddEmailMode(addEmailMode: AddEmailMode) {
        state.value = state.value.copy(
            addEmailMode = addEmailMode, isLoading = false, error = null
        )
    }
}
