/*
 * Compose screen for signing in by email and password, or by Facebook, that shows either a login
 * form or an email-confirmation form depending on the view model's current mode. EmailLoginUi
 * collects the view model's state. In LOGIN mode it hands that state and the event handler to
 * LoginUiContent, and wires the Facebook button to a LoginManager flow whose success passes the
 * access token to the view model. In CONFIRM_EMAIL mode it delegates to ConfirmEmailContent and
 * turns each of its callbacks into an EmailLoginEvent. LoginUiContent keeps no state of its own:
 * it draws fields, errors and spinners from EmailLoginState and reports every edit or click
 * through handleEvent or the navigation lambdas.
 */
package com.tellenia.app.fragment.email_login.ui

import android.content.Context
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.tellenia.app.R
import com.tellenia.app.commonUi.CloseIconButton
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.HintTextClickable
import com.tellenia.app.commonUi.InputLabel
import com.tellenia.app.commonUi.OutlinedInputText
import com.tellenia.app.commonUi.OutlinedRoundedButton
import com.tellenia.app.commonUi.PasswordInput
import com.tellenia.app.commonUi.RoundedButton
import com.tellenia.app.commonUi.RoundedOutlinedButtonWithIcon
import com.tellenia.app.commonUi.TextDivider
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.email_login.EmailLoginEvent
import com.tellenia.app.fragment.email_login.EmailLoginMode
import com.tellenia.app.fragment.email_login.EmailLoginState
import com.tellenia.app.fragment.email_login.EmailLoginViewModel
import com.tellenia.app.fragment.register.ui.ConfirmEmailContent
import com.tellenia.app.model.auth.LoginType
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.app.theme.RatersTheme
import com.tellenia.domain.exception.AuthException

@Composable
fun EmailLoginUi(
    viewModel: EmailLoginViewModel,
    onBackPressed: () -> Unit,
    onCreateAccount: () -> Unit,
    onForgotPassword: () -> Unit
) {
    // collectAsState subscribes to the state flow, so any new state recomposes this function and
    // can switch between the two modes.
    val state = viewModel.state.collectAsState().value
    when (state.emailLoginMode) {
        EmailLoginMode.LOGIN -> {
            val context = LocalContext.current
            LoginUiContent(
                emailLoginState = viewModel.state.collectAsState().value,
                handleEvent = viewModel::handleEvent,
                onFacebookLoginClicked = {
                    // The Facebook login flow needs an activity result registry to launch from
                    if (context is ActivityResultRegistryOwner) {
                        // Each click creates a fresh CallbackManager and registers a callback on
                        // the shared LoginManager; the same manager is then passed to logIn so the
                        // result reaches this callback.
                        val callbackManager = CallbackManager.Factory.create()
                        LoginManager.getInstance().registerCallback(
                            callbackManager,
                            object : FacebookCallback<LoginResult> {
                                override fun onSuccess(loginResult: LoginResult) {
                                    // Only the raw token string leaves this callback; the sign-in
                                    // itself happens in the view model.
                                    viewModel.signInWithFacebook(loginResult.accessToken.token)
                                }

                                // A cancelled Facebook dialog sends no event, so the form stays as
                                // it was and shows no error.
                                override fun onCancel() {
                                }

                                // Wrapping the Facebook failure in AuthException.Unknown routes it
                                // through the normal error state, so it appears in the general
                                // error message under the password field.
                                override fun onError(e: FacebookException) {
                                    viewModel.handleEvent(
                                        EmailLoginEvent.SignInError(
                                            AuthException.Unknown(
                                                e
                                            )
                                        )
                                    )
                                }
                            })

                        // Asks Facebook for the email, friends and public profile permissions,
                        // using the activity as the launch context.
                        LoginManager
                            .getInstance()
                            .logIn(
                                context,
                                callbackManager,
                                listOf("email", "user_friends", "public_profile")
                            )
                    }
                },
                onCreateAccount = onCreateAccount,
                onForgotPassword = onForgotPassword,
                onBackPressed = onBackPressed
            )
        }

        // The confirmation view reads email, OTP, error and loading directly from the collected
        // state, and every user action goes back as an event.
        EmailLoginMode.CONFIRM_EMAIL -> {
            ConfirmEmailContent(
                modifier = Modifier,
                email = state.email,
                otp = state.otp,
                error = state.error,
                isLoading = state.loadingState.isLoading,
                onBackPressed = onBackPressed,
                onChangeConfirmationEmail = { viewModel.handleEvent(EmailLoginEvent.ChangeConfirmationEmail) },
                onOtpChanged = { otp -> viewModel.handleEvent(EmailLoginEvent.OtpChanged(otp)) },
                onConfirmOtpClicked = { viewModel.handleEvent(EmailLoginEvent.ConfirmOtp) },
                onResendOtpClicked = { viewModel.handleEvent(EmailLoginEvent.ResendOtp) }
            )
        }
    }

}

/**
 * Every parameter has a default, so the form can be drawn with an empty state, as the preview
 * does.
 */
@Composable
fun LoginUiContent(
    modifier: Modifier = Modifier,
    emailLoginState: EmailLoginState = EmailLoginState.empty,
    handleEvent: (EmailLoginEvent) -> Unit = {},
    onFacebookLoginClicked: () -> Unit = {},
    onForgotPassword: () -> Unit = {},
    onCreateAccount: () -> Unit = {},
    onBackPressed: () -> Unit = {}
) {
    // Vertical scrolling keeps all fields reachable when the content is taller than the screen,
    // and background comes before padding so the colour also fills the padded edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Used to turn AuthException values into localized text.
        val context = LocalContext.current
        CloseIconButton(
            modifier = Modifier.align(Alignment.End),
            onClicked = { onBackPressed() }
        )

        TitleText(
            text = stringResource(R.string.Email_TitleLabel).uppercase()
        )

        InputLabel(
            modifier = Modifier.padding(start = 32.dp, top = 32.dp, bottom = 8.dp),
            stringResource(R.string.Email_EmailLabel)
        )
        // The error text is passed whatever the error type, but the field is marked as in error
        // only for EmailIncorrect.
        OutlinedInputText(
            value = emailLoginState.email,
            onValueChange = {
                handleEvent(EmailLoginEvent.EmailChanged(it))
            },
            isError = emailLoginState.error is AuthException.EmailIncorrect,
            errorMessage = getLocalizedMessage(context, emailLoginState.error),
            placeholder = stringResource(id = R.string.email_placeholder),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        // Email errors show only here, under the email field.
        AnimatedVisibility(visible = emailLoginState.error is AuthException.EmailIncorrect) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = getLocalizedMessage(context, emailLoginState.error)
            )
        }




        InputLabel(
            modifier = Modifier.padding(start = 32.dp, top = 32.dp, bottom = 8.dp),
            stringResource(R.string.Email_PasswordLabel)
        )
        val passwordFocus = FocusRequester()
        // Marked as in error only for PasswordIncorrect, although the error text is passed for any
        // error.
        PasswordInput(
            modifier = Modifier.focusRequester(focusRequester = passwordFocus),
            password = emailLoginState.password,
            onTextChanged = {
                handleEvent(EmailLoginEvent.PasswordChanged(it))
            },
            errorMessage = getLocalizedMessage(context, emailLoginState.error),
            isError = emailLoginState.error is AuthException.PasswordIncorrect
        )

        // Shows every non-null error except EmailIncorrect, so each error appears in exactly one
        // place: EmailIncorrect shows only above, PasswordIncorrect or a Facebook Unknown error
        // shows only here, and null hides both. The email is passed so the message can include it.
        AnimatedVisibility(visible = emailLoginState.error != null && emailLoginState.error !is AuthException.EmailIncorrect) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = getLocalizedMessage(context, emailLoginState.error, email = emailLoginState.email)
            )
        }


        Spacer(modifier = Modifier.height(16.dp))
        HintTextClickable(
            text = stringResource(id = R.string.SignUp_Forgot_Password),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = { onForgotPassword() },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The spinner shows only while the loading is for an EMAIL login, so a Facebook login in
        // progress doesn't animate this button.
        SignInButton(
            buttonText = stringResource(id = R.string.Login_Label_SignIn),
            isLoading = emailLoginState.loadingState.isLoading && emailLoginState.loadingState.loginType == LoginType.EMAIL,
            onClicked = { handleEvent(EmailLoginEvent.LoginWithEmail) },
        )
        // Divides the email sign-in button from the create-account and Facebook options below.
        TextDivider()

        CreateAccountButton(onClicked = { onCreateAccount() })


        Text(
            text = stringResource(R.string.Email_FacebookLabel),
            style = MaterialTheme.typography.h5,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 0.dp, vertical = 16.dp),
        )

        // Spins only while the loading is for a FACEBOOK login, the mirror of the rule on the
        // sign-in button.
        FacebookLoginButton(
            onClicked = { onFacebookLoginClicked() },
            isLoading = emailLoginState.loadingState.isLoading && emailLoginState.loadingState.loginType == LoginType.FACEBOOK
        )

    }
}

/**
 * Opens registration through the callback given by the caller.
 */
@Composable
fun CreateAccountButton(
    onClicked: () -> Unit
) {
    OutlinedRoundedButton(
        onClick = onClicked,
        text = stringResource(id = R.string.Login_CreateAccount)
    )
}

/**
 * Thin wrapper that passes the label, loading flag and click handler straight to RoundedButton.
 */
@Composable
fun SignInButton(
    onClicked: () -> Unit = {},
    buttonText: String,
    isLoading: Boolean,
) {
    RoundedButton(
        onClick = onClicked,
        isLoading = isLoading,
        text = buttonText
    )
}

@Composable
fun FacebookLoginButton(
    onClicked: () -> Unit,
    isLoading: Boolean,
) {
    // Arguments are positional, so their order must follow RoundedOutlinedButtonWithIcon's
    // parameter list: a white colour, then the secondary theme colour three times, then the
    // loading flag and the click handler.
    RoundedOutlinedButtonWithIcon(
        Modifier,
        stringResource(R.string.Login_Facebook),
        R.drawable.ic_facebook_blue,
        Color.White,
        MaterialTheme.colors.secondary,
        MaterialTheme.colors.secondary,
        MaterialTheme.colors.secondary,
        isLoading,
        onClicked,
    )
}

/**
 * Draws the login form with EmailLoginState.empty and no-op callbacks, so there is no error, no
 * spinner and no view model.
 */
@Preview(
    showBackground = true,
)
@Composable
fun LoginPreview() {
    // Wraps the preview in the app theme so MaterialTheme colours and typography resolve as they
    // do in the app.
    RatersTheme {
        LoginUiContent()
    }
}
