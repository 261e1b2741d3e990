/*
 * Shows the OTP confirmation step of a password reset inside a column: a title, a message naming
 * the email the code went to, a link to change that email, an OTP field with its error, a confirm
 * button and a resend link. Everything it shows comes from the given ForgotPasswordState. Every
 * user action goes upward as a ForgotPasswordEvent through handleEvent, so this composable keeps
 * no state of its own.
 */
package com.tellenia.app.fragment.forgotPassword.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.tellenia.app.R
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.HintTextClickable
import com.tellenia.app.commonUi.InputLabel
import com.tellenia.app.commonUi.OutlinedInputText
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordEvent
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordState
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException

@Composable
fun ColumnScope.ConfirmOtpContent(
    modifier: Modifier = Modifier,
    forgotPasswordState: ForgotPasswordState,
    handleEvent: (ForgotPasswordEvent) -> Unit
) {
    // Read once so the error can be turned into localized text for both the field and the message
    // below it.
    val context = LocalContext.current
    TitleText(text = stringResource(R.string.Password_Reset_Title).uppercase())
    // A null email is replaced by an empty string, so the format argument is always filled.
    DescriptionText(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(R.string.Password_Mail_Sent, forgotPasswordState.email ?: "")
    )
    Spacer(Modifier.height(16.dp))
    // Each callback is wrapped in remember(handleEvent), so the same lambda is kept across
    // recompositions until handleEvent itself changes.
    HintTextClickable(
        modifier = Modifier.padding(start = 16.dp),
        text = stringResource(R.string.Password_Change_Email),
        onClick = remember(handleEvent) {
            {
                handleEvent(ForgotPasswordEvent.ChangeConfirmationEmail)
            }
        }
    )
    InputLabel(
        modifier = Modifier.padding(start = 32.dp, top = 32.dp, bottom = 8.dp),
        text = stringResource(R.string.Password_Enter_OTP)
    )
    // Only an AuthException.Message error marks the field as an error. Other non-null errors still
    // show as text in the block below.
    OutlinedInputText(
        value = forgotPasswordState.otp,
        onValueChange = remember(handleEvent) { { handleEvent(ForgotPasswordEvent.OtpChanged(it)) } },
        placeholder = "",
        isError = forgotPasswordState.error is AuthException.Message,
        errorMessage = context.getLocalizedMessage(forgotPasswordState.error),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
    )
    // Any non-null error fades this message in, and it animates out once the error is cleared.
    AnimatedVisibility(visible = forgotPasswordState.error != null) {
        ErrorMessage(
            text = context.getLocalizedMessage(forgotPasswordState.error),
            modifier = Modifier.fillMaxWidth()
        )
    }
    Spacer(Modifier.height(24.dp))
    // ConfirmOtp carries no value. The typed code reaches the handler only through the earlier
    // OtpChanged events.
    CreateAccountButton(
        onClick = remember(handleEvent) { { handleEvent(ForgotPasswordEvent.ConfirmOtp) } },
        text = stringResource(R.string.Password_Confirm),
        isLoading = forgotPasswordState.isLoading
    )
    Spacer(Modifier.height(16.dp))
    // align works here only because the function extends ColumnScope. It centers just this link
    // horizontally.
    HintTextClickable(
        modifier = Modifier
            .padding(start = 16.dp)
            .align(Alignment.CenterHorizontally),
        text = stringResource(R.string.SignUp_OTP_Resend),
        onClick = remember(handleEvent) {
            {
                handleEvent(ForgotPasswordEvent.ResendOtp)
            }
        }
    )
}
