/*
 * Runs an email change and verification flow on one ChangeEmailState held in a StateFlow and
 * seeded from the stored user. Screen events enter through handleEvent. Each server step runs as a
 * use case inside viewModelScope and writes its outcome back with copy(). bottomSheetScreenMode
 * records which address an OTP was sent for, and resendOtp and verifyCurrentEmail read it to
 * choose their next step. When the flow succeeds, the updated user is written to localStorage and
 * copied back into the state.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.utils.isEmailValid
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.CheckEmailUseCase
import com.tellenia.domain.usecase.auth.ResendOtpUseCase
import com.tellenia.domain.usecase.auth.SendOtpToVerifyEmailUseCase
import com.tellenia.domain.usecase.auth.VerifyEmailChangeUseCase
import com.tellenia.domain.usecase.auth.VerifyEmailUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChangeEmailViewModel(
    app: Application,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val verifyEmailChangeUseCase: VerifyEmailChangeUseCase,
    private val sendOtpToVerifyEmailUseCase: SendOtpToVerifyEmailUseCase,
    private val verifyEmailUseCase: VerifyEmailUseCase,
    private val checkEmailUseCase: CheckEmailUseCase,
    private val exceptionParser: ExceptionParser,
    private val localStorage: LocalStorage,
) : BaseViewModel(app) {

    /**
     * Created with no replay and no buffer, so a message emitted while nothing collects
     * toastMessage is lost, and emit waits while a collector is still handling the previous one.
     */
    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage: SharedFlow<String> = _toastMessage.asSharedFlow()

    /**
     * Launches a coroutine so callers can post a message without suspending.
     */
    fun sendMessage(message: String) {
        viewModelScope.launch {
            _toastMessage.emit(message)
        }
    }

    /**
     * The user is read from localStorage only here and again in onEmailCheckResult, so other
     * changes to storage do not reach the state.
     */
    private val _state = MutableStateFlow(ChangeEmailState.empty.copy(user = localStorage.user))
    /**
     * Methods read through state and write through _state; both names refer to the same flow
     * object.
     */
    val state = _state

    /**
     * A null email does nothing. Otherwise the new address is checked first, and an OTP is
     * requested only if that check succeeds.
     */
    private fun saveChanges(){
        state.value.email.let { email ->
            if (email != null) {
                viewModelScope.launch {
                    checkEmailUseCase.invoke(CheckEmailUseCase.Params(email)).apply {
                        onSuccess {
                            // checkCurrentBeforeChanging is true only for a non-null user whose
                            // emailNeedToChange is false, which puts the sheet into
                            // VERIFY_CURRENT_AND_NEW; a null user or a true flag leads to
                            // VERIFY_NEW. The email is read again at this point, so edits made
                            // during the check are used.
                            sendOtpToVerifyEmail(state.value.email, checkCurrentBeforeChanging = state.value.user?.emailNeedToChange == false)
                        }
                        onFailure {
                            updateErrorState(exceptionParser.parseAuthError(it))
                        }
                    }
                }
            }
        }
    }

    fun handleEvent(changeEmailEvent: ChangeEmailEvent) {
        when (changeEmailEvent) {
            is ChangeEmailEvent.OtpChanged -> {
                updateOtp(changeEmailEvent.otpValue)
            }
            ChangeEmailEvent.ResendOtp -> {
                resendOtp()
            }
            ChangeEmailEvent.SaveChanges -> {
                saveChanges()
            }
            is ChangeEmailEvent.EmailChanged -> {
                updateEmail(changeEmailEvent.emailValue)
            }
            ChangeEmailEvent.CancelEmailChanges -> {
                clearEmailChanges()
            }
            ChangeEmailEvent.VerifyNewEmailClicked -> {
                verifyEmailChange()
            }
            ChangeEmailEvent.OnBottomSheetDismissed -> {
                onBottomSheetDismissed()
            }
            ChangeEmailEvent.VerifyCurrentEmailClicked -> {
                verifyCurrentEmail()
            }
            ChangeEmailEvent.VerifyButtonClicked -> {
                // Sends the code for the stored address: useCurrentEmail is true, so the resulting
                // mode is VERIFY_CURRENT whatever the last argument is.
                sendOtpToVerifyEmail(state.value.user?.email, true, false)
            }
        }
    }

    /**
     * Also used within the flow by onEmailCheckResult, to reset the sheet before the second OTP is
     * requested.
     */
    private fun onBottomSheetDismissed() {
        _state.value = state.value.copy(
            error = null,
            bottomSheetScreenMode = BottomSheetScreenMode.IDLE
        )
    }

    /**
     * The address is checked locally before any request. An invalid address sets only the error
     * and leaves isLoading unchanged.
     */
    private fun verifyEmailChange() {
        if (!isEmailValid(state.value.email)) {
            _state.value = state.value.copy(error = AuthException.EmailIncorrect(AuthErrorKey.INVALID_INPUT_EMAIL))
        } else {
            _state.value = state.value.copy(isLoading = true, error = null)
            viewModelScope.launch(Dispatchers.IO) {
                // The email has passed validation, but otp can still be null and is then sent as
                // an empty string.
                val params = VerifyEmailChangeUseCase.Params(state.value.email.orEmpty(), state.value.otp.orEmpty())
                verifyEmailChangeUseCase(params).apply {
                    onSuccess { onEmailCheckResult(true, true) }
                    onFailure { error ->
                        _state.value = state.value.copy(
                            isLoading = false,
                            error = exceptionParser.parseAuthError(error),
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears otp so a code typed for an earlier request is not reused. The flags choose the mode
     * with useCurrentEmail first: (true, any) gives VERIFY_CURRENT, (false, true) gives
     * VERIFY_CURRENT_AND_NEW, and (false, false) gives VERIFY_NEW, which is the only case where
     * the typed address is passed to the use case.
     */
    private fun sendOtpToVerifyEmail(email: String?, useCurrentEmail: Boolean = false, checkCurrentBeforeChanging: Boolean) {
        if (!isEmailValid(email)) {
            _state.value = state.value.copy(error = AuthException.EmailIncorrect(AuthErrorKey.INVALID_INPUT_EMAIL))
        } else {
            _state.value = state.value.copy(otp = null, isLoading = true, error = null)
            viewModelScope.launch(Dispatchers.IO) {
                sendOtpToVerifyEmailUseCase(
                    SendOtpToVerifyEmailUseCase.Params(if (useCurrentEmail || checkCurrentBeforeChanging) "" else email.orEmpty())
                )
                    .onSuccess { result ->
                        if (result.isOtpSent) {
                            updateBottomSheetMode(if (useCurrentEmail) BottomSheetScreenMode.VERIFY_CURRENT else if (checkCurrentBeforeChanging) BottomSheetScreenMode.VERIFY_CURRENT_AND_NEW else BottomSheetScreenMode.VERIFY_NEW)
                        } else {
                            // A successful call that reports no OTP sent is still shown as an
                            // error, carrying the server's message.
                            updateErrorState(AuthException.Message(key = AuthErrorKey.UNEXPECTED_ERROR, message = result.message))
                        }
                    }
                    .onFailure {
                        updateErrorState(exceptionParser.parseAuthError(it))
                    }
            }
        }
    }

    /**
     * Checks only the OTP. If the mode is VERIFY_CURRENT_AND_NEW when the result arrives, success
     * goes on to verify the new address instead of finishing.
     */
    private fun verifyCurrentEmail() {
        updateIsLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            verifyEmailUseCase(
                VerifyEmailUseCase.Params(state.value.otp.orEmpty())
            )
                .onSuccess { result ->
                    if (!result.isError) {
                        onEmailCheckResult(true, false, state.value.bottomSheetScreenMode == BottomSheetScreenMode.VERIFY_CURRENT_AND_NEW)
                    } else {
                        onEmailCheckResult(false, false,
                            exception = (AuthException.UsernameIncorrect(AuthErrorKey.UNEXPECTED_ERROR, result.status)))
                    }
                }
                .onFailure {
                    onEmailCheckResult(false, false, exception = exceptionParser.parseAuthError(it))
                }
        }
    }

    /**
     * On failure, only isLoading and error change. On success, either the second step of the
     * two-address flow starts, or the user is marked verified and the sheet shows
     * VERIFICATION_SUCCESS.
     */
    private fun onEmailCheckResult(isSuccess: Boolean, isEmailChanged: Boolean, isNeedToVerifyNewEmail: Boolean = false, exception: AuthException? = null) {
        if (isSuccess) {
            if (isNeedToVerifyNewEmail) {
                onBottomSheetDismissed()
                // The sheet returns to IDLE before the new request; once the OTP is sent the mode
                // becomes VERIFY_NEW, and VerifyNewEmailClicked then completes the change.
                sendOtpToVerifyEmail(state.value.email, checkCurrentBeforeChanging = false)
            } else {
                if (isEmailChanged) {
                    // The typed email replaces the stored one only after verifyEmailChange
                    // succeeds. The current-address-only path keeps the old email.
                    localStorage.user = state.value.user?.copy(email = state.value.email, emailVerified = true, emailNeedToChange = false)
                } else {
                    localStorage.user = state.value.user?.copy(emailVerified = true, emailNeedToChange = false)
                }
                // Reads the user back from localStorage so the state and storage hold the same
                // copy, and clears email so the input field empties.
                _state.value = state.value.copy(
                    user = localStorage.user,
                    email = null,
                    isLoading = false,
                    isEmailCheckPassed = true,
                    error = null,
                    bottomSheetScreenMode = BottomSheetScreenMode.VERIFICATION_SUCCESS,
                )
                localStorage.isNeedToVerifyEmail = false
            }
        } else {
            _state.value = state.value.copy(isLoading = false, error = exception)
        }
    }

    /**
     * The target follows the same rule as sendOtpToVerifyEmail: the two modes that include the
     * current address get an empty string, and every other mode gets the typed email.
     */
    private fun resendOtp() {
        updateIsLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val arg = when (state.value.bottomSheetScreenMode) {
                BottomSheetScreenMode.VERIFY_CURRENT, BottomSheetScreenMode.VERIFY_CURRENT_AND_NEW -> ""
                else -> state.value.email.orEmpty()
            }
            resendOtpUseCase(ResendOtpUseCase.Params(arg))
                .onSuccess { result ->
                    updateIsLoading(false)
                    if (!result.isError) {
                        updateOtpSentState(result.isOtpSent)
                    } else {
                        updateErrorState(AuthException.Message(key = AuthErrorKey.UNEXPECTED_ERROR))
                    }
                }
                .onFailure {
                    updateErrorState(exceptionParser.parseAuthError(it))
                }
        }
    }

    /**
     * Each edit clears any shown error, so the error disappears while the user retypes.
     */
    private fun updateOtp(otp: String) {
        _state.value = state.value.copy(otp = otp, error = null)
    }

    private fun updateEmail(email: String?) {
        _state.value = state.value.copy(email = email, error = null)
    }

    private fun clearEmailChanges() {
        _state.value = state.value.copy(email = null, error = null)
    }

    /**
     * Also clears error, so starting a request hides the previous failure.
     */
    private fun updateIsLoading(isLoading: Boolean) {
        _state.value = state.value.copy(isLoading = isLoading, error = null)
    }

    /**
     * Always ends loading, because every failure path goes through here.
     */
    private fun updateErrorState(error: AuthException?) {
        _state.value = state.value.copy(
            isLoading = false,
            error = error,
        )
    }

    private fun updateOtpSentState(isOtpSent: Boolean) {
        _state.value = state.value.copy(isOtpSent = isOtpSent, error = null)
    }

    /**
     * Ends loading and clears error while switching the sheet, so a sent OTP leaves no spinner or
     * stale error behind.
     */
    private fun updateBottomSheetMode(bottomSheetScreenMode: BottomSheetScreenMode) {
        _state.value = state.value.copy(
            isLoading = false,
            error = null,
            bottomSheetScreenMode = bottomSheetScreenMode
        )
    }

}
