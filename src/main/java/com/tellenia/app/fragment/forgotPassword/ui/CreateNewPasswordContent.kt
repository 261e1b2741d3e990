/*
 * Renders the step of the forgot-password flow where the user types a new password and confirms
 * it, as a vertically centered column. It reads only from ForgotPasswordState and sends every user
 * action back through handleEvent: each keystroke becomes NewPasswordChanged or
 * ConfirmPasswordChanged, and the button sends SaveNewPassword. The single error field in the
 * state picks which message appears: PasswordIncorrect flags the first field,
 * ConfirmPasswordIncorrect flags the second, and any other non-null error shows its localized text
 * below both fields. When error is null, no message is shown.
 */
package com.tellenia.app.fragment.forgotPassword.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.InputLabel
import com.tellenia.app.commonUi.PasswordInput
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.R
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordEvent
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordState
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException

/**
 * The composable keeps no state of its own, so typed text appears in a field only after the caller
 * handles the event and passes back a new ForgotPasswordState whose newPassword or confirmPassword
 * holds it.
 */
@Composable
fun CreateNewPasswordContent(
    modifier: Modifier = Modifier,
    forgotPasswordState: ForgotPasswordState,
    handleEvent: (ForgotPasswordEvent) -> Unit
) {
    // The context is read once here because getLocalizedMessage is called on it to build text for
    // errors that have no fixed string resource of their own.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxSize()
            .background(color = MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(text = stringResource(R.string.Password_Create_New).uppercase())
        DescriptionText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.SignUp_Error_LeakPassword),
        )
        InputLabel(
            modifier = Modifier.padding(start = 32.dp, top = 32.dp, bottom = 8.dp),
            text = stringResource(R.string.Password_Create_New)
        )
        // isError is true only when the state holds PasswordIncorrect, so a confirm mismatch or
        // any other failure leaves this field unflagged.
        PasswordInput(
            modifier = Modifier,
            password = forgotPasswordState.newPassword,
            onTextChanged = { handleEvent(ForgotPasswordEvent.NewPasswordChanged(it)) },
            errorMessage = stringResource(R.string.SignUp_Error_LeakPassword),
            isError = forgotPasswordState.error is AuthException.PasswordIncorrect,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ), hint = stringResource(R.string.Password_Create_Hint)
        )
        // Shows the same string as the field's errorMessage below it, and animates in or out as
        // the state's error is set to or cleared from PasswordIncorrect.
        AnimatedVisibility(visible = forgotPasswordState.error is AuthException.PasswordIncorrect) {
            ErrorMessage(
                text = stringResource(R.string.SignUp_Error_LeakPassword),
            )
        }
        InputLabel(
            modifier = Modifier.padding(
                start = 32.dp,
                top = 24.dp,
                bottom = 8.dp
            ),
            text = stringResource(R.string.Password_Confirm)
        )
        // No keyboardOptions are passed here, so this field uses whatever defaults PasswordInput
        // declares rather than the Password type and Next action set above.
        PasswordInput(
            modifier = Modifier,
            password = forgotPasswordState.confirmPassword,
            onTextChanged = { handleEvent(ForgotPasswordEvent.ConfirmPasswordChanged(it)) },
            errorMessage = stringResource(R.string.SignUp_Error_ConfirmPasswordNotMatch),
            isError = forgotPasswordState.error is AuthException.ConfirmPasswordIncorrect,
            hint = stringResource(R.string.Password_Confirm_Hint)
        )
        AnimatedVisibility(visible = forgotPasswordState.error is AuthException.ConfirmPasswordIncorrect) {
            ErrorMessage(
                text = stringResource(R.string.SignUp_Error_ConfirmPasswordNotMatch),
            )
        }
        // Any other error of the save, such as a refused code or no connection, shows its message.
        AnimatedVisibility(
            visible = forgotPasswordState.error != null &&
                forgotPasswordState.error !is AuthException.PasswordIncorrect &&
                forgotPasswordState.error !is AuthException.ConfirmPasswordIncorrect
        ) {
            // The text comes from the error object through the context, not from a string
            // resource, so each error type can show its own wording.
            ErrorMessage(text = context.getLocalizedMessage(forgotPasswordState.error))
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The fields are not checked here, because each tap only sends SaveNewPassword. Any result
        // comes back through forgotPasswordState.error or isLoading.
        CreateAccountButton(
            onClick = { handleEvent(ForgotPasswordEvent.SaveNewPassword) },
            text = stringResource(R.string.SignUp_Action_Continue),
            isLoading = forgotPasswordState.isLoading
        )
    }
}
