/*
 * Drives a settings screen for changing a known password and for a forgot-password flow that runs
 * email reset, then OTP confirmation, then a new password. Every value the screen shows lives in
 * one ChangePasswordState held by `state`, and each step replaces it with a copy. handleEvent
 * routes UI events either to field updaters, which also clear any shown error, or to request
 * methods. A request method validates locally, marks a typed loading state, calls its use case in
 * viewModelScope, and then moves resetPasswordMode forward or records an AuthException. Successful
 * password changes also push a toast through `toastMessage` and start a logout.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.model.auth.ChangePasswordLoadingState
import com.tellenia.app.model.auth.ChangePasswordLoadingType
import com.tellenia.app.utils.isEmailValid
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.ChangePasswordUseCase
import com.tellenia.domain.usecase.auth.ConfirmOtpUseCase
import com.tellenia.domain.usecase.auth.LogOutUseCase
import com.tellenia.domain.usecase.auth.ResetPasswordUseCase
import com.tellenia.domain.usecase.auth.SaveNewPasswordUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    app:Application,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val confirmOtpUseCase: ConfirmOtpUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val saveNewPasswordUseCase: SaveNewPasswordUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val exceptionParser: ExceptionParser,
    private val localStorage: LocalStorage
) : BaseViewModel(app) {

    /**
     * The email is read from the stored user only once, at construction; later changes come only
     * through EmailChanged events.
     */
    val state =
        MutableStateFlow(ChangePasswordState(email = localStorage.user?.email))

    /**
     * With no replay or buffer, a message emitted while nothing collects `toastMessage` is
     * dropped.
     */
    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage = _toastMessage.asSharedFlow()

    private fun sendMessage(message: String) {
        // emit is a suspend call, so sending is wrapped in its own coroutine; the caller never
        // waits for delivery.
        viewModelScope.launch {
            _toastMessage.emit(message)
        }
    }

    fun handleEvent(changePasswordEvent: ChangePasswordEvent) {
        when (changePasswordEvent) {
            ChangePasswordEvent.ConfirmOtp -> confirmOtp()
            is ChangePasswordEvent.ConfirmPasswordChanged -> updateConfirmPassword(changePasswordEvent.password)
            is ChangePasswordEvent.NewPasswordChanged -> updateNewPassword(changePasswordEvent.password)
            is ChangePasswordEvent.DialogConfirmPasswordChanged -> updateDialogConfirmPassword(changePasswordEvent.password)
            is ChangePasswordEvent.DialogNewPasswordChanged -> updateDialogNewPassword(changePasswordEvent.password)
            is ChangePasswordEvent.OldPasswordChanged -> updateOldPassword(changePasswordEvent.password)
            is ChangePasswordEvent.OtpChanged -> updateOtp(changePasswordEvent.otpValue)
            // Resending the OTP repeats the reset request with the current email, which again
            // leaves the flow in CONFIRM_OTP on success.
            ChangePasswordEvent.ResendOtp -> resetPassword()
            ChangePasswordEvent.SaveChanges -> changePassword()
            ChangePasswordEvent.ResetPassword -> resetPassword()
            is ChangePasswordEvent.EmailChanged -> updateEmail(changePasswordEvent.emailValue)
            ChangePasswordEvent.FinishResetPassword -> saveNewPassword()
            ChangePasswordEvent.ForgotPasswordClicked -> onForgotPasswordClicked()
            else -> {}
        }
    }

    /**
     * First step of the forgot-password flow. If isEmailValid rejects the email, only an error is
     * set and no request or loading state starts.
     */
    private fun resetPassword() {
        if (!isEmailValid(state.value.email)) {
            state.value = state.value.copy(
                error = AuthException.EmailIncorrect(AuthErrorKey.INVALID_INPUT_EMAIL),
            )
        } else {
            updateIsLoading(true, ChangePasswordLoadingType.RESET_PASSWORD)
            // Unlike the other requests, this one runs on the IO dispatcher, and it reads `state`
            // again when the coroutine runs rather than when the event arrived.
            viewModelScope.launch(Dispatchers.IO) {
                val params = ResetPasswordUseCase.Params(state.value.email ?: "")
                val response = resetPasswordUseCase(params)
                response.onSuccess {
                    updateResetPasswordMode(ResetPasswordMode.CONFIRM_OTP)
                }.onFailure {
                    updateErrorState(exceptionParser.parseAuthError(it))
                }
            }
        }
    }

    /**
     * Acts as the success exit for each flow step, so a mode change also ends loading and clears
     * any error.
     */
    private fun updateResetPasswordMode(resetPasswordMode: ResetPasswordMode) {
        state.value = state.value.copy(
            loadingState = ChangePasswordLoadingState.idle,
            error = null,
            resetPasswordMode = resetPasswordMode
        )
    }

    /**
     * New password is checked before confirm password, so only the first failing field is
     * reported, each with INPUT_FIELD_REQUIRED.
     */
    private fun changePassword() {
        if (!state.value.isNewPasswordValid) {
            state.value = state.value.copy(
                error = AuthException.PasswordIncorrect(AuthErrorKey.INPUT_FIELD_REQUIRED),
            )
        } else if (!state.value.isConfirmPasswordValid) {
            state.value = state.value.copy(
                error = AuthException.ConfirmPasswordIncorrect(AuthErrorKey.INPUT_FIELD_REQUIRED),
            )
        } else {
            updateIsLoading(true, ChangePasswordLoadingType.CHANGE_PASSWORD)
            viewModelScope.launch {
                // The email comes from the stored user at request time, not from the editable
                // `state.email`, so an edited email does not affect this request.
                val params = ChangePasswordUseCase.Params(
                    email = localStorage.user?.email?:"",
                    oldPassword = state.value.oldPassword ?:"",
                    newPassword = state.value.newPassword ?:"",
                    confirmPassword = state.value.confirmPassword ?:"",
                )
                val response = changePasswordUseCase(params)
                response.onSuccess {
                    // A successful call can still carry an error flag. That case becomes an
                    // UNEXPECTED_ERROR message keyed with the returned status instead of a
                    // failure.
                    if (it.isError.not()) {
                        // Typed passwords are wiped on success so they do not stay in state after
                        // logout begins.
                        state.value = state.value.copy(
                            oldPassword = null,
                            newPassword = null,
                            confirmPassword = null,
                            loadingState = ChangePasswordLoadingState.idle,
                            error = null
                        )
                        // Falls back to the literal "Success" when the response has no message.
                        sendMessage(it.message ?: "Success")
                        // Logout runs in its own coroutine, so the toast emit and the logout
                        // proceed independently.
                        logout()
                    } else {
                        updateErrorState(
                            AuthException.Message(
                                AuthErrorKey.UNEXPECTED_ERROR, it.status
                            )
                        )
                    }
                }.onFailure {
                    updateErrorState(exceptionParser.parseAuthError(it))
                }
            }
        }
    }

    /**
     * Last step of the forgot-password flow. It sends the email and OTP kept from the earlier
     * steps together with the passwords typed in the bottom dialog, and validates those dialog
     * fields in the same order as changePassword.
     */
    private fun saveNewPassword() {
        if (!state.value.isDialogNewPasswordValid) {
            state.value = state.value.copy(
                error = AuthException.PasswordIncorrect(AuthErrorKey.INPUT_FIELD_REQUIRED),
            )
        } else if (!state.value.isDialogConfirmPasswordValid) {
            state.value = state.value.copy(
                error = AuthException.ConfirmPasswordIncorrect(AuthErrorKey.INPUT_FIELD_REQUIRED),
            )
        } else {
            updateIsLoading(true, ChangePasswordLoadingType.SET_NEW_PASSWORD)
            viewModelScope.launch {
                val params = SaveNewPasswordUseCase.Params(
                    email = state.value.email ?: "",
                    otp = state.value.otp ?: "",
                    password = state.value.bottomDialogNewPassword ?: "",
                    confirmPassword = state.value.bottomDialogConfirmPassword ?: ""
                )
                val response = saveNewPasswordUseCase(params)
                response.onSuccess {
                    if (!it.isError) {
                        // Clears only the main-screen password fields; the bottom-dialog passwords
                        // and the OTP stay in state.
                        state.value = state.value.copy(
                            oldPassword = null,
                            newPassword = null,
                            confirmPassword = null,
                            loadingState = ChangePasswordLoadingState.idle,
                            error = null,
                        )
                        // COMPLETED also resets loading and error, then the same toast-and-logout
                        // sequence as changePassword follows.
                        updateResetPasswordMode(ResetPasswordMode.COMPLETED)
                        sendMessage(it.message ?: "Success")
                        logout()
                    } else {
                        updateErrorState(
                            AuthException.Message(
                                AuthErrorKey.UNEXPECTED_ERROR, it.status
                            )
                        )
                    }
                }.onFailure {
                    // Failures here go through parseChangePasswordError, while the other requests
                    // use parseAuthError.
                    updateErrorState(exceptionParser.parseChangePasswordError(it))
                }
            }
        }
    }

    private fun confirmOtp() {
        val otp = state.value.otp
        // A null or empty OTP is rejected locally with a ConfirmPasswordIncorrect error and no
        // request is made.
        if (otp.isNullOrEmpty()) {
            state.value = state.value.copy(
                error = AuthException.ConfirmPasswordIncorrect(AuthErrorKey.INPUT_FIELD_REQUIRED),
            )
        } else {
            updateIsLoading(true, ChangePasswordLoadingType.CONFIRM_OTP)
            viewModelScope.launch {
                val params = ConfirmOtpUseCase.Params(
                    email = state.value.email ?: "",
                    otp = state.value.otp ?: ""
                )
                val response = confirmOtpUseCase(params)
                response.onSuccess {
                    // Loading ends with type NONE before the branch. On the error-flag path,
                    // updateErrorState then sets the error that this call cleared.
                    updateIsLoading(false)
                    if (!it.isError) {
                        updateResetPasswordMode(ResetPasswordMode.SET_NEW_PASSWORD)
                    } else {
                        // Unlike the other error-flag branches, no status is attached here.
                        updateErrorState(AuthException.Message(AuthErrorKey.UNEXPECTED_ERROR))
                    }
                }.onFailure {
                    updateErrorState(exceptionParser.parseAuthError(it))
                }
            }
        }
    }

    private fun updateOtp(otp: String) {
        // Every field updater also clears `error`, so typing dismisses the last validation or
        // request error.
        state.value = state.value.copy(otp = otp, error = null)
    }

    private fun updateEmail(email: String) {
        state.value = state.value.copy(email = email, error = null)
    }

    private fun updateOldPassword(password: String) {
        state.value = state.value.copy(oldPassword = password, error = null)
    }

    /**
     * Drops the change-password inputs and any error but leaves email, OTP and resetPasswordMode
     * untouched.
     */
    private fun onForgotPasswordClicked() {
        state.value = state.value.copy(
            oldPassword = null,
            newPassword = null,
            confirmPassword = null,
            error = null
        )
    }

    private fun updateNewPassword(password: String) {
        state.value = state.value.copy(newPassword = password, error = null)
    }

    private fun updateDialogNewPassword(password: String) {
        state.value = state.value.copy(bottomDialogNewPassword = password, error = null)
    }

    private fun updateConfirmPassword(password: String) {
        state.value = state.value.copy(confirmPassword = password, error = null)
    }

    private fun updateDialogConfirmPassword(password: String) {
        state.value = state.value.copy(bottomDialogConfirmPassword = password, error = null)
    }

    /**
     * Always ends loading, since it is the failure exit of every request; other fields are kept.
     */
    private fun updateErrorState(error: AuthException) {
        state.value = state.value.copy(
            loadingState = ChangePasswordLoadingState.idle,
            error = error
        )
    }

    /**
     * Starting a load clears the previous error. Calling it with false gives a loading state of
     * (false, NONE).
     */
    private fun updateIsLoading(
        isLoading: Boolean,
        loadingType: ChangePasswordLoadingType = ChangePasswordLoadingType.NONE,
    ) {
        state.value = state.value.copy(
            loadingState = ChangePasswordLoadingState(isLoading, loadingType),
            error = null
        )
    }

    private fun logout() {
        // Launched in viewModelScope, so logout is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            logOutUseCase()
        }
    }

}
