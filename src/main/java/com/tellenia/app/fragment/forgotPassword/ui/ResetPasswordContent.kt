/*
 * Renders the reset-password screen from a ForgotPasswordState and sends user actions back through
 * handleEvent, keeping no state of its own. Typing in the email field sends EmailChanged, and the
 * button sends ResetPassword. The caller must feed the updated state back in, so the field text,
 * the loading flag and the error all reflect it. The invalid-email message shows only while
 * state.error is AuthException.EmailIncorrect.
 */
package com.tellenia.app.fragment.forgotPassword.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.tellenia.app.R
import com.tellenia.app.commonUi.InputLabel
import com.tellenia.app.commonUi.OutlinedInputText
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordEvent
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordState
import com.tellenia.domain.exception.AuthException

@Composable
fun ResetPasswordContent(
    modifier: Modifier = Modifier,
    forgotPasswordState: ForgotPasswordState,
    handleEvent: (ForgotPasswordEvent) -> Unit
) {
    // The column is centred vertically and left-aligned, so the title, label, field and button
    // stack in the middle of the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() uses locale-independent rules, so the title's casing does not
        // change with the device language.
        TitleText(text = stringResource(R.string.Password_Enter_Email).uppercase())

        // Email Input
        InputLabel(
            modifier = Modifier.padding(top = 32.dp, start = 32.dp, bottom = 8.dp, end = 0.dp),
            text = stringResource(R.string.Email_EmailLabel)
        )
        // The field shows forgotPasswordState.email, so a keystroke only appears once the caller
        // writes the EmailChanged value back into the state. Any error other than EmailIncorrect
        // leaves the field unmarked.
        OutlinedInputText(
            value = forgotPasswordState.email,
            onValueChange = { handleEvent(ForgotPasswordEvent.EmailChanged(it)) },
            placeholder = stringResource(R.string.email_placeholder),
            isError = forgotPasswordState.error is AuthException.EmailIncorrect,
            errorMessage = stringResource(R.string.SignUp_EmailInvalid),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
        )
        // Uses the same EmailIncorrect check as isError, so this red text fades in and out as that
        // check flips.
        AnimatedVisibility(
            modifier = Modifier,
            visible = forgotPasswordState.error is AuthException.EmailIncorrect,
            content = {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color.Red,
                    text = stringResource(R.string.SignUp_EmailInvalid)
                )
            }
        )

        // Buttons

        Spacer(modifier = Modifier.height(16.dp))

        // ResetPassword carries no email, so the request uses whatever email the state holder last
        // received through EmailChanged.
        CreateAccountButton(
            isLoading = forgotPasswordState.isLoading,
            onClick = { handleEvent(ForgotPasswordEvent.ResetPassword) },
            text = stringResource(R.string.Password_Send_Email),
        )
    }
}
