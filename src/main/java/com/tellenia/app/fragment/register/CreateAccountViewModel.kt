/*
 * Runs a two-step sign-up screen: first it collects the account details, then it confirms the
 * email with a one-time code. Everything lives in one MutableStateFlow of CreateAccountState,
 * which the UI observes. The screen sends CreateAccountEvent values to handleEvent, which routes
 * each one either to a copy-based state update or to a coroutine on Dispatchers.IO that calls an
 * auth use case. Editing a field clears only the error type that field can cause, so an unrelated
 * error stays visible. A created account stores its token and user id in LocalStorage and switches
 * to CONFIRM_EMAIL mode; a confirmed code stores the user and sets isRegistrationSuccess.
 */
package com.tellenia.app.fragment.register

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.utils.splitFirstAndLastname
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.CheckUsernameUseCase
import com.tellenia.domain.usecase.auth.ConfirmEmailUseCase
import com.tellenia.domain.usecase.auth.CreateAccountUseCase
import com.tellenia.domain.usecase.auth.ResendOtpUseCase
import com.tellenia.domain.usecase.auth.SendOtpToVerifyEmailUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CreateAccountViewModel(
    app: Application,
    private val createAccountUseCase: CreateAccountUseCase,
    private val sendOtpToVerifyEmailUseCase: SendOtpToVerifyEmailUseCase,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val confirmEmailUseCase: ConfirmEmailUseCase,
    private val checkUsernameUseCase: CheckUsernameUseCase,
    private val localStorage: LocalStorage,
    private val exceptionParser: ExceptionParser
) : BaseViewModel(app) {
    /**
     * Every change replaces the whole value through copy, so collectors receive one complete
     * snapshot per update.
     */
    val state = MutableStateFlow(CreateAccountState.empty)

    /**
     * Holds the username check in flight so the next username change can cancel it; it is null
     * until the first change.
     */
    private var checkUsernameJob: Job? = null

    fun handleEvent(authenticationEvent: CreateAccountEvent) {
        when (authenticationEvent) {
            is CreateAccountEvent.UserNameChanged -> {
                // The name is stored first because checkUsername reads userName back from state,
                // not from the event.
                updateUserName(authenticationEvent.userName)
                checkUsername()
            }
            is CreateAccountEvent.EmailChanged -> updateEmail(authenticationEvent.emailAddress)
            is CreateAccountEvent.PasswordChanged -> updatePassword(authenticationEvent.password)
            is CreateAccountEvent.ConfirmPasswordChanged -> updateConfirmPassword(
                authenticationEvent.password
            )
            is CreateAccountEvent.CreateAccount -> createAccount()
            is CreateAccountEvent.ErrorDismissed -> dismissError()
            // Returns to the account form so the email can be edited; the typed OTP stays in state
            // and the current error is cleared.
            CreateAccountEvent.ChangeConfirmationEmail -> updateRegisterMode(RegisterMode.CREATE_ACCOUNT)
            is CreateAccountEvent.OtpChanged -> updateOtp(authenticationEvent.otpValue)
            CreateAccountEvent.ResendOtp -> resendOtp()
            CreateAccountEvent.ConfirmOtp -> confirmEmail()
            is CreateAccountEvent.NameChanged -> updateName(authenticationEvent.name)
            is CreateAccountEvent.OnTermsCheckBoxStateChanged -> updateTermsAgreementState(
                authenticationEvent.isSelected
            )
        }
    }

    /**
     * Checks run top-down and only the first failing rule is reported. For example, an invalid
     * email together with an empty password yields only EmailIncorrect. The request is sent only
     * when all six checks pass.
     */
    private fun createAccount() {
        if (!state.value.isEmailValid) {
            updateErrorState(AuthException.EmailIncorrect(AuthErrorKey.INPUT_FIELD_REQUIRED))
        } else if (!state.value.isUsernameCheckPassed) {
            // After a failed check, onUsernameCheckResult has already stored the server's
            // UsernameIncorrect, and this keeps it. A check still running has error null, because
            // checkUsername clears it, so the generic required error is shown then.
            if (state.value.error == null) //add error only if it is not added
                updateErrorState(AuthException.UsernameIncorrect(AuthErrorKey.INPUT_FIELD_REQUIRED))
        } else if (state.value.isPasswordEmpty) {
            updateErrorState(AuthException.PasswordIncorrect(AuthErrorKey.INPUT_FIELD_REQUIRED))
        } else if (!state.value.isPasswordValid) {
            updateErrorState(AuthException.PasswordIncorrect(AuthErrorKey.LEAK_INPUT_PASSWORD))
        } else if (!state.value.isConfirmPasswordValid) {
            updateErrorState(AuthException.ConfirmPasswordIncorrect(AuthErrorKey.CONFIRM_PASSWORD_NOT_MATCH))
        } else if (!state.value.isTermsAndConditionsAgreed) {
            updateErrorState(AuthException.TermAndConditionsNotAgreed)
        } else {
            // This also clears any error shown before the request.
            updateIsLoading(true)
            viewModelScope.launch(Dispatchers.IO) {
                // A null name sends null first and last names; getOrNull also gives null when the
                // split returns fewer than two parts.
                val nameList = state.value.name?.run { splitFirstAndLastname(this) }
                val param = CreateAccountUseCase.Params(
                    state.value.userName.orEmpty(),
                    firstName = nameList?.getOrNull(0),
                    lastName = nameList?.getOrNull(1),
                    email = state.value.email.orEmpty(),
                    password = state.value.password.orEmpty(),
                    confirmPassword = state.value.confirmPassword.orEmpty()
                )

                // Only the success branch turns isLoading off explicitly; on failure,
                // updateErrorState sets it to false as well.
                createAccountUseCase.invoke(param).onSuccess { result ->
                    updateIsLoading(false)
                    if (!result.isError) {
                        // The token and user id are saved before the OTP request and the mode
                        // switch.
                        localStorage.authToken = result.authToken
                        localStorage.userId = result.userData?.id
                        // The OTP is sent in its own coroutine, and the mode switch below does not
                        // wait for it.
                        sendOtpToVerifyEmail()
                        updateRegisterMode(RegisterMode.CONFIRM_EMAIL)

                    } else {
                        // should not happen...
                        updateErrorState(AuthException.Message(AuthErrorKey.UNEXPECTED_ERROR))
                    }
                }.onFailure { error ->
                    updateErrorState(exceptionParser.parseAuthError((error)))
                }
            }
        }
    }

    /**
     * The flag is one-way: nothing in this class sets it back to false.
     */
    private fun onRegistrationSuccess() {
        state.value = state.value.copy(isRegistrationSuccess = true)
    }

    /**
     * Always ends the processing state. Success clears the error; failure stores the given
     * exception, which is null when none is passed.
     */
    private fun onUsernameCheckResult(isSuccess: Boolean, exception: AuthException? = null) {
        state.value = state.value.copy(
            isValidationProcessing = false,
            isUsernameCheckPassed = isSuccess,
            error = if (isSuccess) null else exception
        )
    }

    /**
     * The email and OTP are sent as typed, with empty strings for nulls.
     */
    private fun confirmEmail() {
        updateIsLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val param = ConfirmEmailUseCase.Params(
                email = state.value.email.orEmpty(),
                otp = state.value.otp.orEmpty()
            )

            confirmEmailUseCase.invoke(param).onSuccess { result ->
                updateIsLoading(false)
                if (result.isResult) {
                    // With null userData nothing is written to storage, yet success is still
                    // signalled below.
                    result.userData?.let {
                        localStorage.user = PresentationMappers.mapToRatersUser(it)
                        localStorage.userId = it.id
                        localStorage.isSignedUser = true
                        // A null showOnBoarding is stored as true.
                        localStorage.isOnboardingShown = result.userData?.showOnBoarding ?: true
                    }
                    onRegistrationSuccess()
                } else {
                    //should not happen
                    updateErrorState(AuthException.Message(AuthErrorKey.UNEXPECTED_ERROR))
                }
            }.onFailure { error ->
                updateErrorState(exceptionParser.parseAuthError(error))
            }
        }
    }

    /**
     * Runs on every username change with no delay, so fast typing starts many checks.
     */
    private fun checkUsername() {
        // Show loading state while checking
        state.value = state.value.copy(
            isValidationProcessing = true,
            error = null
        )
        
        // Cancellation is cooperative: the older coroutine stops at its next suspension point, so
        // normally only the newest username reaches onUsernameCheckResult.
        checkUsernameJob?.cancel()
        checkUsernameJob = viewModelScope.launch(Dispatchers.IO) {
            val param = CheckUsernameUseCase.Params(
                username = state.value.userName.orEmpty()
            )

            checkUsernameUseCase.invoke(param)
                .onSuccess { result ->
                    if (!result.isError) {
                        // A result that is not flagged isError counts as a passed check and clears
                        // the error.
                        onUsernameCheckResult(isSuccess = true)
                    } else {
                        // The server's message is carried into the exception so the UI can show it
                        // with the username field.
                        onUsernameCheckResult(
                            isSuccess = false,
                            exception = AuthException.UsernameIncorrect(
                                key = AuthErrorKey.UNEXPECTED_ERROR,
                                message = result.message
                            )
                        )
                    }

                }
                .onFailure { error ->
                    onUsernameCheckResult(
                        isSuccess = false,
                        exception = exceptionParser.parseAuthError((error))
                    )
                }
        }
    }

    /**
     * The result is ignored, and this call changes no loading or error state.
     */
    private fun sendOtpToVerifyEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            val param = SendOtpToVerifyEmailUseCase.Params(email = "")
            sendOtpToVerifyEmailUseCase.invoke(param)
        }
    }

    /**
     * On success only isLoading is reset; a result flagged isError shows the generic unexpected
     * error instead.
     */
    private fun resendOtp() {
        updateIsLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val param = ResendOtpUseCase.Params(email = state.value.email.orEmpty())

            resendOtpUseCase.invoke(param).onSuccess { result ->
                updateIsLoading(false)
                if (result.isError) {
                    updateErrorState(AuthException.Message(AuthErrorKey.UNEXPECTED_ERROR))
                }
            }.onFailure { error ->
                updateErrorState(exceptionParser.parseAuthError(error))
            }
        }
    }

    private fun updateUserName(username: String) {
        state.value = state.value.copy(userName = username)
    }

    private fun updateName(name: String) {
        state.value = state.value.copy(name = name)
    }

    /**
     * Only EmailIncorrect is cleared. For example, a PasswordIncorrect error stays while the email
     * is edited.
     */
    private fun updateEmail(email: String) {
        val currentError = state.value.error
        val newError = if (currentError is AuthException.EmailIncorrect) null else currentError
        state.value = state.value.copy(email = email, error = newError)
    }

    /**
     * Clears Message errors, the type that confirmEmail and resendOtp set for unexpected results,
     * so typing a new code hides them.
     */
    private fun updateOtp(otp: String) {
        val currentError = state.value.error
        val newError = if (currentError is AuthException.Message) null else currentError
        state.value = state.value.copy(otp = otp, error = newError)
    }

    /**
     * Setting an error always ends loading, so every failure branch above leaves the screen
     * interactive.
     */
    private fun updateErrorState(error: AuthException) {
        state.value = state.value.copy(isLoading = false, error = error)
    }

    private fun updateIsLoading(isLoading: Boolean) {
        // Loading and error are mutually exclusive, so the error is always cleared
        state.value = state.value.copy(isLoading = isLoading, error = null)
    }

    /**
     * Clears PasswordIncorrect, covering both the empty and the invalid password errors from
     * createAccount.
     */
    private fun updatePassword(password: String) {
        val currentError = state.value.error
        val newError = if (currentError is AuthException.PasswordIncorrect) null else currentError
        state.value = state.value.copy(password = password, error = newError)
    }

    /**
     * Only the mismatch error is cleared here; the value is checked against the password again on
     * the next createAccount.
     */
    private fun updateConfirmPassword(confirmPassword: String) {
        val currentError = state.value.error
        val newError =
            if (currentError is AuthException.ConfirmPasswordIncorrect) null else currentError
        state.value = state.value.copy(confirmPassword = confirmPassword, error = newError)
    }

    private fun updateRegisterMode(registerMode: RegisterMode) {
        // Clear error when switching modes
        state.value = state.value.copy(registerMode = registerMode, error = null)
    }

    /**
     * Clears any error type, unlike the field updates, which clear only their own.
     */
    private fun dismissError() {
        // Clear the current error
        state.value = state.value.copy(error = null)
    }

    /**
     * Unchecking the box does not raise the error again; it returns only on the next
     * createAccount.
     */
    private fun updateTermsAgreementState(isAgreed: Boolean) {
        // Clear a pending terms error whenever the checkbox changes
        val newError = if (state.value.error is AuthException.TermAndConditionsNotAgreed) null else state.value.error
        state.value = state.value.copy(error = newError, isTermsAndConditionsAgreed = isAgreed)
    }

}
