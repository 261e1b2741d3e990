/*
 * Renders the one-time-code confirmation step of a password reset inside a bottom sheet. The
 * composable holds no state of its own: the caller supplies the code text, the email, the current
 * error and the loading flag, and gets typed text and button clicks back through callbacks. A
 * single nullable error drives both the input's error styling and the animated message under it.
 * The caller controls the order of calls and the reactions to them, such as sending, resending or
 * clearing the error.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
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

import com.tellenia.app.R
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.InputLabel
import com.tellenia.app.commonUi.OutlinedInputText
import com.tellenia.app.commonUi.OutlinedRoundedButton
import com.tellenia.app.commonUi.RoundedButton
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.forgotPassword.ui.DescriptionText
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException

/**
 * State is hoisted, so typing only shows up if the caller passes the value from onOtpChanged back
 * in as otp. Null otp and null email are both shown as empty text.
 */
@Composable
fun ConfirmOtpUi(
    otp: String?,
    email: String?,
    onOtpChanged: (String) -> Unit,
    error: AuthException?,
    isLoading: Boolean,
    onConfirmButtonClick: () -> Unit,
    onResendOtpButtonClick: () -> Unit
) {
    // The context is read once during composition because getLocalizedMessage is called on a
    // Context inside the lambda below, where composition locals are not read again.
    val context: Context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        // Bottom sheet drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(width = 40.dp, height = 5.dp)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(8.dp)
                )
        )
        // The title is uppercased with Kotlin's locale-invariant uppercase(), so the result does
        // not follow the device locale's casing rules.
        TitleText(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.Password_Reset_Title).uppercase(),
        )
        // A null email fills the format argument with an empty string, so the sentence is still
        // shown without an address.
        DescriptionText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.Password_Mail_Sent, email ?: ""),
        )
        Spacer(Modifier.height(16.dp))
        InputLabel(Modifier.padding(start = 32.dp), stringResource(R.string.Password_Enter_OTP))
        Spacer(Modifier.height(8.dp))
        // The field only gets the error styling. Its own errorMessage stays empty because the message
        // is shown by the ErrorMessage block below.
        OutlinedInputText(
            value = otp ?: "",
            onValueChange = {
                onOtpChanged(it)
            },
            placeholder = "",
            isError = error != null,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
        )
        // During the exit animation the content lambda can run again after error has become null.
        // The null check inside keeps the message text valid while the block fades out.
        AnimatedVisibility(error != null) {
            ErrorMessage(
                modifier = Modifier
                    .fillMaxWidth(),
                text = if (error != null) context.getLocalizedMessage(error) else ""
            )
        }
        Spacer(Modifier.height(16.dp))

        // Both buttons take weight 1f, so they share the row width equally with no gap between
        // them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            OutlinedRoundedButton(
                Modifier.weight(1f),
                text = stringResource(id = R.string.SignUp_OTP_Resend),
                onClick = { onResendOtpButtonClick() },
                textStyle = MaterialTheme.typography.h6,
            )
            // isLoading and the trailing 8.dp are passed by position, so they depend on the
            // parameter order of RoundedButton. Reordering that signature would silently rebind
            // them.
            RoundedButton(
                modifier = Modifier.weight(1f),
                onClick = { onConfirmButtonClick() },
                text = stringResource(id = R.string.Password_Confirm),
                isLoading,
                textStyle = MaterialTheme.typography.h6,
                8.dp,
            )
        }
        // This keeps space under the buttons at the bottom edge of the sheet.
        Spacer(Modifier.height(40.dp))
    }

}
