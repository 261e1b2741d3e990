/*
 * Drives a forgot-password flow by turning UI events into updates of one immutable state held in a
 * state flow. Each user edit copies the state with the new field and clears any shown error. Each
 * submit action checks a validity flag on the state, stores an error and stops if the check fails,
 * and otherwise sets loading and calls a use case in a coroutine. A reply whose status is "ok"
 * moves the flow through RESET, CONFIRM_OTP, CREATE_PASSWORD and COMPLETED in that order, and any
 * other reply or a failure stores an auth error and clears loading.
 */
package com.tellenia.app.fragment.forgotPassword

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.Status
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.usecase.auth.ConfirmOtpUseCase
import com.tellenia.domain.usecase.auth.ResetPasswordUseCase
import com.tellenia.domain.usecase.auth.SaveNewPasswordUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class ForgotPasswordViewModel (
    app: Application,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val confirmOtpUseCase: ConfirmOtpUseCase,
    private val saveNewPasswordUseCase: SaveNewPasswordUseCase,
    private val exceptionParser: ExceptionParser
) : BaseViewModel(app) {
    private val _state = MutableStateFlow(ForgotPasswordState.empty)
    /**
     * Returns the same mutable flow as the private field, so observers see every copy written
     * below.
     */
    val state: MutableStateFlow<ForgotPasswordState> get() = _state

    /**
     * Routes each event to a single state update or a use case call. The submit events return at
     * once, and their results arrive later through the state flow.
     */
    fun handleEvent(forgotPasswordEvent: ForgotPasswordEvent) {
        when (forgotPasswordEvent) {
            is ForgotPasswordEvent.EmailChanged -> {
                updateEmail(forgotPasswordEvent.emailAddress.trim())
            }

            is ForgotPasswordEvent.NewPasswordChanged -> {
                updateNewPassword(forgotPasswordEvent.password)
            }

            is ForgotPasswordEvent.ConfirmPasswordChanged -> {
                updateConfirmPassword(forgotPasswordEvent.confirmPassword)
            }

            is ForgotPasswordEvent.OtpChanged -> {
                updateOtp(forgotPasswordEvent.otpValue)
            }

            is ForgotPasswordEvent.ResetPassword -> {
                resetPassword()
            }

            is ForgotPasswordEvent.ResendOtp -> {
                // A resend repeats the reset request with the email already stored, so the OTP
                // step is entered again on success.
                resetPassword()
            }

            is ForgotPasswordEvent.ResetCodeSent -> {
                updateResetPasswordStatus(Status.Success)
            }

            is ForgotPasswordEvent.ConfirmOtp -> {
                confirmOtp()
            }

            is ForgotPasswordEvent.SaveNewPassword -> {
                saveNewPassword()
            }

            is ForgotPasswordEvent.Error -> {
                updateErrorState(forgotPasswordEvent.error)
            }

            is ForgotPasswordEvent.ChangeConfirmationEmail -> {
                // Going back to RESET keeps the entered email and other fields, so the user can
                // edit the address and submit again.
                updateForgotPasswordMode(mode = ForgotPasswordMode.RESET)
            }
        }
    }

    /**
     * The status argument is not read. The flow jumps straight to COMPLETED and loading is
     * cleared.
     */
    private fun updateResetPasswordStatus(status: Status.Success) {
        _state.value = _state.value.copy(forgotPasswordMode = ForgotPasswordMode.COMPLETED, isLoading = false)
    }

    private fun resetPassword() {
        // A failed check records the error and returns before loading is set, so no request is
        // made and no spinner shows.
        if (!_state.value.isEmailValid) {
            _state.value = _state.value.copy(
                error = AuthException.EmailIncorrect(
                    key = AuthErrorKey.INVALID_INPUT_EMAIL
                )
            )
            return
        }

        _state.value = _state.value.copy(isLoading = true, error = null)

        // Only this request runs on the IO dispatcher. The other two use viewModelScope's default
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {

            val param = ResetPasswordUseCase.Params(
                email = state.value.email ?: ""
            )

            val result = resetPasswordUseCase(param)

            result.onSuccess {
                // Only the exact status "ok" counts as success. Any other status falls through to
                // the generic unexpected error.
                if (it.status == "ok") {
                    updateForgotPasswordMode(mode = ForgotPasswordMode.CONFIRM_OTP)
                    // Ends the coroutine so the unexpected-error update below is skipped. On
                    // success the failure branch finds no exception anyway.
                    return@launch
                }
                updateErrorState(
                    AuthException.Message(key = AuthErrorKey.UNEXPECTED_ERROR)
                )

            }
            result.exceptionOrNull()?.let {
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = exceptionParser.parseAuthError(it)
                )
            }

        }
    }

    private fun confirmOtp() {
        // Validation uses the OTP stored through OtpChanged events. The key says the field is
        // required.
        if (!_state.value.isOtpValid) {
            _state.value = _state.value.copy(
                error = AuthException.ConfirmPasswordIncorrect(
                    key = AuthErrorKey.INPUT_FIELD_REQUIRED
                )
            )
            return
        }

        _state.value = _state.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            val param = ConfirmOtpUseCase.Params(
                email = state.value.email ?: "",
                otp = state.value.otp ?: ""
            )

            val result = confirmOtpUseCase(param)
            result.onSuccess {
                // Loading is cleared before the status check, so it is already off whichever
                // branch follows.
                _state.value = _state.value.copy(isLoading = false)
                if (it.status == "ok") {
                    updateForgotPasswordMode(mode = ForgotPasswordMode.CREATE_PASSWORD)
                    return@launch
                }

                updateErrorState(AuthException.Message(key = AuthErrorKey.UNEXPECTED_ERROR))
            }

            result.exceptionOrNull()?.let { throwable ->
                updateErrorState(exceptionParser.parseAuthError(throwable))
            }
        }
    }

    private fun saveNewPassword() {
        // The new password is checked before the confirmation, so when both fail only the
        // new-password error is shown.
        if (!_state.value.isNewPasswordValid) {
            _state.value = _state.value.copy(
                error = AuthException.PasswordIncorrect(
                    key = AuthErrorKey.INPUT_FIELD_REQUIRED
                )
            )
            return
        }

        if (!_state.value.isConfirmPasswordValid) {
            _state.value = _state.value.copy(
                error = AuthException.ConfirmPasswordIncorrect(
                    key = AuthErrorKey.INPUT_FIELD_REQUIRED
                )
            )
            return
        }

        _state.value = _state.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            // The request carries the email and OTP kept from earlier steps together with both
            // password fields, and missing values become empty strings.
            val param = SaveNewPasswordUseCase.Params(
                email = state.value.email ?: "",
                otp = state.value.otp ?: "",
                password = state.value.newPassword ?: "",
                confirmPassword = state.value.confirmPassword ?: ""
            )

            val result = saveNewPasswordUseCase(param)
            result.onSuccess {
                if (it.status == "ok") {
                    updateForgotPasswordMode(mode = ForgotPasswordMode.COMPLETED)
                    return@launch
                }

                updateErrorState(AuthException.Message(key = AuthErrorKey.UNEXPECTED_ERROR))
            }

            // On failure the flow stays at CREATE_PASSWORD with loading cleared, and the throwable
            // is parsed into the shown error.
            result.exceptionOrNull()?.let {
                updateForgotPasswordMode(mode = ForgotPasswordMode.CREATE_PASSWORD)
                updateErrorState(exceptionParser.parseAuthError(it))
            }
        }
    }


    private fun updateEmail(email: String) {
        // Each field edit also clears the error, so a stale message disappears as soon as the user
        // types.
        _state.value = _state.value.copy(email = email, error = null)
    }

    private fun updateNewPassword(password: String) {
        _state.value = _state.value.copy(newPassword = password, error = null)
    }

    private fun updateConfirmPassword(confirmPassword: String) {
        _state.value = _state.value.copy(confirmPassword = confirmPassword, error = null)
    }

    private fun updateOtp(otp: String) {
        _state.value = _state.value.copy(otp = otp, error = null)
    }

    private fun updateErrorState(error: AuthException) {
        // Setting an error always ends loading, so a failed request never leaves the spinner on.
        _state.value = _state.value.copy(isLoading = false, error = error)
    }

    private fun updateForgotPasswordMode(mode: ForgotPasswordMode) {
        // A mode change also ends loading, since each mode change marks the end of a request.
        _state.value = _state.value.copy(forgotPasswordMode = mode, isLoading = false)
    }
}
