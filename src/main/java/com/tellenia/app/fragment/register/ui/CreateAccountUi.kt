/*
 * Renders the sign-up flow as Compose UI driven by a single CreateAccountState from
 * CreateAccountViewModel. CreateAccountUi collects that state and picks one of three outcomes:
 * finishing registration, the account form, or the email-confirmation screen. User input flows one
 * way, as CreateAccountEvent objects sent to the view model's handleEvent, and comes back as new
 * state that recomposes the screen. The form reads one shared error value, and each field checks
 * for its own AuthException subtype to decide whether to show a message. The smaller composables
 * are styled wrappers for the inputs, buttons and divider.
 */
package com.tellenia.app.fragment.register.ui

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tellenia.app.R
import com.tellenia.app.commonUi.CloseIconButton
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.InputLabel
import com.tellenia.app.commonUi.OutlinedInputText
import com.tellenia.app.commonUi.OutlinedRoundedButton
import com.tellenia.app.commonUi.PasswordInput
import com.tellenia.app.commonUi.RoundedButton
import com.tellenia.app.commonUi.RoundedOutlinedTextField
import com.tellenia.app.commonUi.TermsCheckBox
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.register.CreateAccountEvent
import com.tellenia.app.fragment.register.CreateAccountState
import com.tellenia.app.fragment.register.CreateAccountViewModel
import com.tellenia.app.fragment.register.RegisterMode
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.app.theme.divider_color
import com.tellenia.domain.exception.AuthException

@Composable
fun CreateAccountUi(
    viewModel: CreateAccountViewModel,
    onForgotPassword: () -> Unit = {},
    onRegistrationCompleted: () -> Unit = {},
    onBackPressed: () -> Unit = {},
    onSignInClicked: () -> Unit = {},
    onTermsAndConditionsClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    // collectAsState without an initial value reads the flow's current value at once, and every
    // later emission recomposes this function with the new state.
    val state by viewModel.state.collectAsState()

    // Branch order matters: once isRegistrationSuccess is true it wins over registerMode, so
    // neither screen is drawn. A registerMode other than the two checked here also renders
    // nothing, because the when has no else.
    when {
        // This runs as an effect, once when this branch enters composition, not on every
        // recomposition while isRegistrationSuccess stays true.
        state.isRegistrationSuccess -> {
            // With Unit as the key the effect never restarts, so it calls the
            // onRegistrationCompleted lambda captured when it launched, even if the caller later
            // passes a different one.
            LaunchedEffect(Unit) {
                onRegistrationCompleted()
            }
        }

        state.registerMode == RegisterMode.CREATE_ACCOUNT -> {
            // The form receives handleEvent as a single event sink rather than one callback per
            // field, so any new field only needs a new CreateAccountEvent.
            CreateAccountContent(
                createAccountState = state,
                handleEvent = viewModel::handleEvent,
                onForgotPassword = onForgotPassword,
                onBackPressed = onBackPressed,
                onSignInClicked = onSignInClicked,
                onTermsAndConditionsClick = onTermsAndConditionsClick,
                onPrivacyPolicyClick = onPrivacyPolicyClick,
            )
        }

        state.registerMode == RegisterMode.CONFIRM_EMAIL -> {
            // The confirmation screen shows the same state.email typed on the form and turns each
            // of its callbacks into the matching CreateAccountEvent here.
            ConfirmEmailContent(
                modifier = Modifier,
                email = state.email,
                otp = state.otp,
                error = state.error,
                isLoading = state.isLoading,
                onBackPressed = onBackPressed,
                onChangeConfirmationEmail = { viewModel.handleEvent(CreateAccountEvent.ChangeConfirmationEmail) },
                onOtpChanged = { viewModel.handleEvent(CreateAccountEvent.OtpChanged(it)) },
                onConfirmOtpClicked = { viewModel.handleEvent(CreateAccountEvent.ConfirmOtp) },
                onResendOtpClicked = { viewModel.handleEvent(CreateAccountEvent.ResendOtp) })
        }
    }
}

/**
 * Stateless form: every default is an empty state or no-op lambda, so it can be composed without a
 * view model, and nothing here changes state except through handleEvent.
 */
@Composable
fun CreateAccountContent(
    modifier: Modifier = Modifier,
    createAccountState: CreateAccountState = CreateAccountState.empty,
    handleEvent: (CreateAccountEvent) -> Unit = {},
    onForgotPassword: () -> Unit = {},
    onBackPressed: () -> Unit = {},
    onSignInClicked: () -> Unit = {},
    onTermsAndConditionsClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    // background comes before padding, so the 16dp padding area is also painted. verticalScroll
    // lets the form scroll when it is taller than the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(16.dp)
    ) {
        // context serves both getLocalizedMessage and the Toast in the button callback.
        val context = LocalContext.current
        // Resolved here because stringResource is composable and cannot be called inside the plain
        // onClicked lambda below.
        val termsErrorMessage = stringResource(id = R.string.Login_AlertTerms)

        CloseIconButton(
            modifier = Modifier.align(Alignment.End), onClicked = onBackPressed
        )
        TitleText(
            text = stringResource(R.string.SignUp_Create_Account).uppercase()
        )

        // Email Address
        InputLabel(
            text = stringResource(R.string.Email_EmailLabel),
            modifier = Modifier.padding(start = 32.dp, top = 32.dp, bottom = 8.dp)
        )
        // The field's errorMessage is a fixed string, while the AnimatedVisibility below shows the
        // text derived from the actual error.
        OutlinedInputText(
            value = createAccountState.email,
            onValueChange = { handleEvent(CreateAccountEvent.EmailChanged(it)) },
            placeholder = stringResource(R.string.email_placeholder),
            isError = createAccountState.error is AuthException.EmailIncorrect,
            errorMessage = stringResource(R.string.SignUp_Error_EmailInvalid)
        )
        // The state holds one error value, and each of these blocks checks for its own subtype, so
        // the error field decides which input shows a message.
        AnimatedVisibility(visible = createAccountState.error is AuthException.EmailIncorrect) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = context.getLocalizedMessage(createAccountState.error, createAccountState.email)
            )
        }

        // Username
        InputLabel(
            text = stringResource(R.string.Settings_UsernamePlaceholder),
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, bottom = 8.dp)
        )
        // UsernameInput receives the whole error and works out its own isError from it.
        UsernameInput(
            username = createAccountState.userName,
            onUserNameChanged = { handleEvent(CreateAccountEvent.UserNameChanged(it)) },
            error = createAccountState.error
        )
        // getLocalizedMessage is passed the email even for the username error, exactly as in the
        // other field blocks.
        AnimatedVisibility(visible = createAccountState.error is AuthException.UsernameIncorrect) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = context.getLocalizedMessage(createAccountState.error, createAccountState.email)
            )
        }

        // Name
        InputLabel(
            text = stringResource(R.string.SignUp_Name_Label),
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, bottom = 8.dp)
        )
        // The name field takes no error, so it never shows an error state.
        NameInput(name = createAccountState.name,
            onUserNameChanged = { handleEvent(CreateAccountEvent.NameChanged(it)) })

        // Password
        InputLabel(
            text = stringResource(R.string.Email_PasswordLabel),
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, bottom = 8.dp)
        )
        val passwordFocusRequester = FocusRequester()
        // errorMessage is computed from whatever error is current, but isError limits its use to
        // PasswordIncorrect. ImeAction.Next moves focus forward from this field.
        PasswordInput(
            modifier = Modifier.focusRequester(passwordFocusRequester),
            password = createAccountState.password,
            onTextChanged = { handleEvent(CreateAccountEvent.PasswordChanged(it)) },
            errorMessage = context.getLocalizedMessage(createAccountState.error, createAccountState.email),
            isError = createAccountState.error is AuthException.PasswordIncorrect,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password, imeAction = ImeAction.Next
            ),
        )
        AnimatedVisibility(visible = createAccountState.error is AuthException.PasswordIncorrect) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = context.getLocalizedMessage(createAccountState.error, createAccountState.email)
            )
        }

        InputLabel(
            text = stringResource(R.string.SignUp_Confirm_Password),
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, bottom = 8.dp)
        )
        // Confirm Password
        val confirmPasswordFocusRequester = FocusRequester()
        // Same shape as the password field, but marked as an error only for
        // ConfirmPasswordIncorrect.
        PasswordInput(
            modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
            password = createAccountState.confirmPassword,
            onTextChanged = { handleEvent(CreateAccountEvent.ConfirmPasswordChanged(it)) },
            errorMessage = context.getLocalizedMessage(createAccountState.error, createAccountState.email),
            isError = createAccountState.error is AuthException.ConfirmPasswordIncorrect
        )
        AnimatedVisibility(visible = createAccountState.error is AuthException.ConfirmPasswordIncorrect) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = context.getLocalizedMessage(createAccountState.error, createAccountState.email)
            )
        }


        // Create Account Button
        Spacer(Modifier.height(24.dp))
        // The terms check happens in the UI. For example, with the box unticked a tap shows the
        // Toast and sends no CreateAccount event, so the view model never sees the attempt.
        CreateAccountButton(onClicked = {
            if (createAccountState.isTermsAndConditionsAgreed) {
                handleEvent(CreateAccountEvent.CreateAccount)
            } else {
                Toast.makeText(context, termsErrorMessage, Toast.LENGTH_SHORT).show()
            }
        }, buttonText = stringResource(R.string.Login_CreateAccount), isLoading = createAccountState.isLoading)

        // Visual "or" separator between the primary action and the sign-in alternative.
        TextDivider()

        SignInButton(onClicked = onSignInClicked)

        // Shows a TermAndConditionsNotAgreed error coming from state, centered under the buttons.
        // Unlike the field errors, it is localized without the email.
        AnimatedVisibility(visible = createAccountState.error is AuthException.TermAndConditionsNotAgreed) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = context.getLocalizedMessage(createAccountState.error),
                textAlign = TextAlign.Center
            )
        }

        // Terms and Conditions
        TermsCheckBox(modifier = Modifier.padding(top = 16.dp),
            isChecked = createAccountState.isTermsAndConditionsAgreed,
            onCheckedChange = { handleEvent(CreateAccountEvent.OnTermsCheckBoxStateChanged(it)) },
            onTermsAndConditionsClick = onTermsAndConditionsClick,
            onPrivacyPolicyClick = onPrivacyPolicyClick
        )
    }
}

/**
 * Both dividers have weight 1f, so they split the width left after the "Or" label equally. Each
 * keeps 32dp at its outer edge and 16dp next to the text.
 */
@Composable
fun TextDivider(modifier: Modifier = Modifier) {
    // Taken from a module-level theme value rather than MaterialTheme.colors.
    val dividerColor = divider_color
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // First line with added end padding
        Divider(
            color = dividerColor,
            modifier = Modifier
                .weight(1f)
                .padding(start = 32.dp, end = 16.dp)
                .align(Alignment.CenterVertically)
        )

        // "Or" text in the middle
        Text(
            text = stringResource(R.string.Login_Label_Or),
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = 16.dp),
            textAlign = TextAlign.Center, style = MaterialTheme.typography.body1
        )

        // Second line with added start padding
        Divider(
            color = dividerColor,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 32.dp)
                .align(Alignment.CenterVertically)
        )
    }

}

/**
 * A null username is shown as an empty field, and the field is marked in error only for
 * UsernameIncorrect.
 */
@Composable
fun UsernameInput(
    modifier: Modifier = Modifier,
    username: String?,
    onUserNameChanged: (String) -> Unit,
    error: AuthException?
) {
    RoundedOutlinedTextField(
        modifier = modifier.padding(horizontal = 16.dp),
        text = username ?: "",
        onTextChange = onUserNameChanged,
        placeholder = stringResource(R.string.SignUp_Username_PlaceHolder),
        isError = error is AuthException.UsernameIncorrect,
        keyboardOption = KeyboardOptions(
            keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
        )
    )
}

/**
 * Renders the name field with the same look as the username field but never flags an error. A null
 * name shows as empty text.
 */
@Composable
fun NameInput(
    modifier: Modifier = Modifier,
    name: String?,
    onUserNameChanged: (String) -> Unit
) {
    RoundedOutlinedTextField(
        modifier = modifier.padding(horizontal = 16.dp),
        text = name ?: "",
        onTextChange = onUserNameChanged,
        placeholder = stringResource(R.string.SignUp_Name_PlaceHolder),
        isError = false,
        keyboardOption = KeyboardOptions(
            keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
        )
    )
}

/**
 * Forwards isLoading to RoundedButton so it can show the in-progress state while the view model
 * handles CreateAccount.
 */
@Composable
fun CreateAccountButton(onClicked: () -> Unit = {}, buttonText: String, isLoading: Boolean) {
    RoundedButton(onClick = onClicked, text = buttonText, isLoading = isLoading)
}

/**
 * Outlined secondary button with a primary-colored border, so it reads as the alternative to the
 * filled create-account button.
 */
@Composable
fun SignInButton(onClicked: () -> Unit) {
    OutlinedRoundedButton(
        onClick = onClicked,
        text = stringResource(R.string.Login_Label_SignIn),
        borderColor = MaterialTheme.colors.primary
    )
}
