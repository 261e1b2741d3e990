/*
 * Drives the login screen by holding a LoginState in a StateFlow and a one-off Status in LiveData.
 * The Facebook and Google sign-in methods mark their login type as loading and run the matching
 * use case on the IO dispatcher. On success they either save the returned token and user data to
 * LocalStorage and send SignInSuccess through handleEvent, or they put a parsed or generic
 * AuthException into the state. Each private updater replaces the state with a copy of its current
 * value.
 */
package com.tellenia.app.fragment.login.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.Status
import com.tellenia.app.model.auth.AuthLoadingState
import com.tellenia.app.model.auth.AuthState
import com.tellenia.app.model.auth.LoginType
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.LoginWithFacebookUseCase
import com.tellenia.domain.usecase.auth.LoginWithGoogleUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class LoginViewModel(
        app: Application,
        private val loginWithGoogleUseCase: LoginWithGoogleUseCase,
        private val loginWithFacebookUseCase: LoginWithFacebookUseCase,
        private val exceptionParser: ExceptionParser,
        private val localStorage: LocalStorage,
) : BaseViewModel(app) {

    /**
     * Each update copies the current value, so fields not named in copy keep their last value.
     */
    val state = MutableStateFlow(LoginState.empty)

    /**
     * Written with postValue because updateSignInStatus is reached from the IO coroutine; it is
     * exposed read-only as loginStatus.
     */
    private val _loginStatus: MutableLiveData<Status> = SingleLiveEvent<Status>()
    val loginStatus: LiveData<Status> = _loginStatus

    /**
     * Maps each LoginEvent to a state change; both sign-in methods also call this from their IO
     * coroutine.
     */
    fun handleEvent(loginEvent: LoginEvent) {
        when (loginEvent) {
            LoginEvent.SignInSuccess -> {
                updateAuthState(AuthState.LOGGED_IN)
                updateSignInStatus(Status.Success)
            }
            LoginEvent.ErrorDismissed -> {
                dismissError()
            }
            is LoginEvent.SignInError -> {
                updateErrorState(loginEvent.signUpError)
            }
            is LoginEvent.OnTermsCheckBoxStateChanged -> {
                updateTermsAgreementState(loginEvent.isSelected)
            }
        }
    }

    private fun updateTermsAgreementState(isAgreed: Boolean) {
        // Toggling the checkbox also clears any shown error.
        state.value = state.value.copy(isTermsAndConditionsAgreed = isAgreed, error = null)
    }

    /**
     * Only the first state update runs on the caller's thread; the use case call and all result
     * handling run on Dispatchers.IO.
     */
    fun signInWithFacebook(accessToken: String) {
        // Clearing error keeps a message from an earlier attempt from showing while the new
        // request runs.
        state.value = state.value.copy(loadingState = AuthLoadingState(true, LoginType.FACEBOOK), error = null)
        viewModelScope.launch(Dispatchers.IO) {
            loginWithFacebookUseCase(LoginWithFacebookUseCase.Params(accessToken))
                    .apply {
                        onSuccess { authResult ->
                            state.value = state.value.copy(loadingState = AuthLoadingState.idle)
                            // A call that succeeds still counts as a failed login unless isResult
                            // is true and userData is present; that case is reported as
                            // UNEXPECTED_ERROR.
                            if (authResult.isResult && authResult.userData != null) {
                                // Inverts the server flag: showOnBoarding = true stores
                                // isOnboardingShown = false.
                                localStorage.isOnboardingShown = authResult.userData?.let { !it.showOnBoarding } ?: false
                                localStorage.authToken = authResult.authToken
                                authResult.userData?.let { userData ->
                                    localStorage.user = PresentationMappers.mapToRatersUser(userData)
                                    localStorage.userId = userData.id
                                    localStorage.isNeedToVerifyEmail = userData.isNeedToVerifyEmail
                                    // Unlike Google sign-in, the user is marked signed only when
                                    // no email verification is pending; isNeedToVerifyEmail = true
                                    // leaves isSignedUser unchanged.
                                    if (!userData.isNeedToVerifyEmail) {
                                        localStorage.isSignedUser = true
                                    }
                                }
                                // Runs after all LocalStorage writes, so observers of Success find
                                // the token and user already stored.
                                handleEvent(LoginEvent.SignInSuccess)
                            } else {
                                handleEvent(LoginEvent.SignInError(AuthException.Message(AuthErrorKey.UNEXPECTED_ERROR)))
                            }
                        }
                        // Loading is reset and the parsed error is set in one copy, so the UI sees
                        // both together.
                        onFailure { error ->
                            state.value = state.value.copy(loadingState = AuthLoadingState.idle, error = exceptionParser.parseAuthError(error))
                        }
                    }
        }
    }

    /**
     * getResult throws ApiException when the Google task failed; that case is caught here and the
     * state is left unchanged.
     */
    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>, googleClientId: String) {
        try {
            val idToken = completedTask.getResult(ApiException::class.java).idToken
            signInWithGoogle(idToken ?: "", googleClientId)
        } catch (e: ApiException) {
        }
    }

    fun signInWithGoogle(googleIdToken: String, googleClientId: String) {
        state.value = state.value.copy(loadingState = AuthLoadingState(true, LoginType.GOOGLE), error = null)
        viewModelScope.launch(Dispatchers.IO) {
            loginWithGoogleUseCase(LoginWithGoogleUseCase.Params(googleIdToken, googleClientId))
                    .apply {
                        onSuccess { authResult ->
                            state.value = state.value.copy(loadingState = AuthLoadingState.idle)
                            if (authResult.isResult && authResult.userData != null) {
                                // Google logins always set isSignedUser to true and
                                // isNeedToVerifyEmail to false, without reading userData.
                                localStorage.isSignedUser = true
                                localStorage.authToken = authResult.authToken
                                localStorage.isOnboardingShown = authResult.userData?.let { !it.showOnBoarding } ?: false
                                localStorage.isNeedToVerifyEmail = false
                                authResult.userData?.let { userData ->
                                    localStorage.user = PresentationMappers.mapToRatersUser(userData)
                                    localStorage.userId = userData.id
                                }
                                handleEvent(LoginEvent.SignInSuccess)
                            } else {
                                handleEvent(LoginEvent.SignInError(AuthException.Message(AuthErrorKey.UNEXPECTED_ERROR)))
                            }
                        }
                        onFailure { error ->
                            state.value = state.value.copy(loadingState = AuthLoadingState.idle, error = exceptionParser.parseAuthError(error))
                        }
                    }
        }
    }

    private fun updateAuthState(authState: AuthState) {
        state.value = state.value.copy(authState = authState, error = null)
    }

    private fun updateSignInStatus(status: Status) {
        _loginStatus.postValue(status)
    }

    private fun updateErrorState(error: AuthException?) {
        // Also resets loading to idle, so an error sent through handleEvent ends the loading
        // state.
        state.value = state.value.copy(error = error, loadingState = AuthLoadingState.idle)
    }

    private fun dismissError() {
        // Only the error is cleared; loading and auth state stay as they were.
        state.value = state.value.copy(error = null)
    }
}
