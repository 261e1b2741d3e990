/*
 * Builds the Compose login screen and connects it to a view model and to the Google and Facebook
 * sign-in SDKs. LoginUi collects the view model's state and turns SDK results into view-model
 * calls: a Google result intent becomes a task passed with the client id, and a Facebook success
 * passes the access token string. LoginUiContent is stateless and draws everything from a
 * LoginState. The two social buttons fire their callbacks only when the terms box is checked;
 * otherwise they show a toast. The terms checkbox sends its change back as an event, so its
 * checked state, the per-button spinners and the error text all come from the view model.
 */
package com.tellenia.app.fragment.login.ui

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.tellenia.app.R
import com.tellenia.app.commonUi.AppLogo
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.OutlinedRoundedButton
import com.tellenia.app.commonUi.RoundedOutlinedButtonWithIcon
import com.tellenia.app.commonUi.SubTitleText
import com.tellenia.app.commonUi.TermsCheckBox
import com.tellenia.app.commonUi.TextDivider
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.model.auth.LoginType
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.app.theme.RatersTheme
import com.tellenia.domain.exception.AuthException

@Composable
fun LoginUi(
    viewModel: LoginViewModel,
    googleSignInClient: GoogleSignInClient,
    googleClientId: String,
    onCreateAccountClicked: () -> Unit,
    onLoginByEmailClicked: () -> Unit,
    onLoginSuccess: () -> Unit,
    onTermsAndConditionsClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // The launcher is remembered across recompositions so the result comes back to the same
    // callback. Only a RESULT_OK result with a non-null intent reaches the view model; a cancelled
    // or empty result is dropped with no state change.
    val googleLoginLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                // Hands the pending account task and the server client id to the view model, which
                // completes the sign-in from here.
                viewModel.handleSignInResult(task, googleClientId)
            }
        }
    }
    // Each new emission of the state flow triggers recomposition, which redraws the checkbox,
    // spinners and error text.
    val loginState by viewModel.state.collectAsState()

    LoginUiContent(
        loginState = loginState,
        handleEvent = viewModel::handleEvent,
        onGoogleLoginClicked = {
            googleLoginLauncher.launch(googleSignInClient.signInIntent)
        },
        onFacebookLoginClicked = {
            if (context is ActivityResultRegistryOwner) {
                // A fresh CallbackManager is created and a callback is registered on the shared
                // LoginManager on every click, just before logIn. The context must be an
                // ActivityResultRegistryOwner for this logIn overload; otherwise the click does
                // nothing.
                val callbackManager = CallbackManager.Factory.create()
                LoginManager.getInstance().registerCallback(
                    callbackManager,
                    object : FacebookCallback<LoginResult> {
                        // A cancelled Facebook dialog sends nothing to the view model, so the
                        // state stays as it was.
                        override fun onCancel() {
                        }

                        override fun onError(error: FacebookException) {
                            // The SDK exception is wrapped as AuthException.Unknown so the view
                            // model receives it through the same SignInError event as other
                            // failures.
                            viewModel.handleEvent(LoginEvent.SignInError(AuthException.Unknown(error)))
                        }

                        override fun onSuccess(result: LoginResult) {
                            // Only the raw token string is passed on; the rest of the LoginResult
                            // is not used.
                            viewModel.signInWithFacebook(result.accessToken.token)
                        }
                    })
                LoginManager.getInstance().logIn(
                    context, callbackManager, listOf("email", "user_friends", "public_profile")
                )
            }
        },
        onCreateAccountClicked = onCreateAccountClicked,
        onLoginByEmailClick = onLoginByEmailClicked,
        onTermsAndConditionsClick = onTermsAndConditionsClick,
        onPrivacyPolicyClick = onPrivacyPolicyClick,
        onLoginSuccess = onLoginSuccess
    )
}

/**
 * Has no state of its own and takes every action as a lambda with an empty default, so it can be
 * drawn from a LoginState alone.
 */
@Composable
fun LoginUiContent(
    modifier: Modifier = Modifier,
    loginState: LoginState,
    handleEvent: (LoginEvent) -> Unit = {},
    onGoogleLoginClicked: () -> Unit = {},
    onFacebookLoginClicked: () -> Unit = {},
    onCreateAccountClicked: () -> Unit = {},
    onLoginByEmailClick: () -> Unit = {},
    onTermsAndConditionsClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
    onLoginSuccess: () -> Unit = {}
) {
    val context = LocalContext.current
    // The message is resolved here because stringResource is composable and cannot be called
    // inside the onClick lambdas below.
    val errorMessage = stringResource(R.string.Login_AlertTerms)
    // verticalScroll lets the fixed spacers and buttons scroll on short screens instead of being
    // clipped; the content is centred when it fits.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 32.dp), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(60.dp))
        AppLogo()
        Spacer(Modifier.height(24.dp))
        TitleText(
            text = stringResource(R.string.Login_Title).uppercase(),
            textAlign = TextAlign.Center,
        )
        SubTitleText(
            modifier = Modifier.padding(top = 6.dp),
            text = stringResource(R.string.Login_Subtitle),
            textAlign = TextAlign.Center
        )
        TitleText(
            modifier = Modifier.padding(top = 50.dp, bottom = 24.dp),
            text = stringResource(R.string.Login_Label_SignIn).uppercase(),
            textAlign = TextAlign.Center
        )
        // Only the click is gated by the terms flag. The button stays enabled and shows the toast
        // when the box is unchecked.
        FacebookLoginButton(
            onClicked = {
                if (loginState.isTermsAndConditionsAgreed) onFacebookLoginClicked()
                else Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            },
            isLoading = loginState.loadingState.isLoading && loginState.loadingState.loginType == LoginType.FACEBOOK
        )
        Spacer(modifier = Modifier.height(16.dp))
        GoogleLoginButton(
            onClicked = {
                if (loginState.isTermsAndConditionsAgreed) onGoogleLoginClicked()
                else Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            },
            isLoading = loginState.loadingState.isLoading && loginState.loadingState.loginType == LoginType.GOOGLE
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Email login has no terms check and never shows a spinner. It passes straight to the
        // navigation callback.
        EmailLoginButton(onClicked = onLoginByEmailClick)
        TextDivider()
        CreateAccountButton(onClicked = onCreateAccountClicked)
        // The null check inside is still needed. During the exit animation the content can
        // recompose after the error has become null, and the empty string keeps
        // getLocalizedMessage from receiving null.
        AnimatedVisibility(loginState.error != null) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = if (loginState.error != null) context.getLocalizedMessage(loginState.error) else "",
                textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.height(50.dp))
        // The checkbox only follows the state. A tap sends the new value as an event, and the box
        // changes only once the view model emits a state carrying it.
        TermsCheckBox(
            modifier = Modifier,
            isChecked = loginState.isTermsAndConditionsAgreed,
            onCheckedChange = { handleEvent(LoginEvent.OnTermsCheckBoxStateChanged(it)) },
            onTermsAndConditionsClick = onTermsAndConditionsClick,
            onPrivacyPolicyClick = onPrivacyPolicyClick
        )
    }
}

@Composable
fun CreateAccountButton(onClicked: () -> Unit) {
    // Uses a fixed 16dp corner radius and sends the click straight to the caller.
    OutlinedRoundedButton(
        onClick = onClicked,
        text = stringResource(R.string.Login_CreateAccount),
        cornerRadius = 16.dp,
    )
}

@Composable
fun FacebookLoginButton(
    onClicked: () -> Unit,
    isLoading: Boolean,
) {
    // Its spinner comes from the caller's isLoading, which LoginUiContent derives from the loading
    // type.
    RoundedOutlinedButtonWithIcon(
        modifier = Modifier,
        text = stringResource(R.string.Login_Facebook),
        iconRes = R.drawable.ic_facebook_f,
        iconColor = colorResource(R.color.blue_follow_button),
        backgroundColor = MaterialTheme.colors.secondary,
        borderColor = MaterialTheme.colors.onSecondary,
        onClick = onClicked,
        isLoading = isLoading,
    )
}

@Composable
fun GoogleLoginButton(
    onClicked: () -> Unit,
    isLoading: Boolean,
) {
    RoundedOutlinedButtonWithIcon(
        modifier = Modifier,
        text = stringResource(R.string.Login_Google),
        iconRes = R.drawable.ic_google,
        iconColor = colorResource(R.color.google_card),
        backgroundColor = colorResource(R.color.google_card),
        borderColor = MaterialTheme.colors.onSecondary,
        onClick = onClicked,
        isLoading = isLoading,
    )
}

@Composable
fun EmailLoginButton(onClicked: () -> Unit) {
    // isLoading is fixed at false because no login type exists for email on this screen.
    RoundedOutlinedButtonWithIcon(
        modifier = Modifier,
        text = stringResource(R.string.Login_Email),
        iconRes = R.drawable.ic_email,
        iconColor = MaterialTheme.colors.onSecondary,
        backgroundColor = MaterialTheme.colors.onBackground,
        borderColor = MaterialTheme.colors.onBackground,
        onClick = onClicked,
        isLoading = false
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun LoginPreview() {
    RatersTheme {

    }
}
