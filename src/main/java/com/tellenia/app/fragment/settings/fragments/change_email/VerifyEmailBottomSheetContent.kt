/*
 * Renders the body of a bottom sheet for confirming an email with a one-time code. The public
 * composable only forwards its arguments to a private layout, and that layout holds no state of
 * its own. The code text and the error come in from the caller. Each keystroke, resend tap and
 * confirm tap goes back out through a callback, so the caller must pass the updated otp back in
 * for the field to change. A non-null error both marks the input as invalid and shows a localized
 * message under it.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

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
 * This public entry point adds nothing of its own: it passes every argument to ConfirmOtpUi under
 * a different parameter order. Keep the two parameter lists in step when changing either one.
 */
@Composable
fun VerifyEmailBottomSheetContent(
    email: String?,
    otp: String?,
    error: AuthException?,
    onResendOtpClick: () -> Unit,
    onOtpChanged: (String) -> Unit,
    onConfirmButtonClick: () -> Unit,
) {
    ConfirmOtpUi(
        otp = otp,
        email = email,
        onOtpChanged = onOtpChanged,
        error = error,
        onConfirmButtonClick = onConfirmButtonClick,
        onResendOtpClick = onResendOtpClick,
    )
}

@Composable
private fun ConfirmOtpUi(
    otp: String?,
    email: String?,
    onOtpChanged: (String) -> Unit,
    error: AuthException?,
    onConfirmButtonClick: () -> Unit,
    onResendOtpClick: () -> Unit,
) {
    // The context is read during composition so that the error lambda below can turn the
    // AuthException into localized text.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        // Draws a centred 40 by 5 dp rounded bar in the primary colour at the top of the sheet.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(width = 40.dp, height = 5.dp)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(8.dp)
                ),
        )

        TitleText(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.SignUp_Verify_Email_Title).uppercase(),
        )

        // A null email goes into the formatted message as an empty string rather than as the text
        // "null".
        DescriptionText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.SignUp_Verify_Email_Sent, email ?: ""),
        )

        Spacer(Modifier.height(16.dp))

        InputLabel(
            modifier = Modifier.padding(start = 48.dp),
            text = stringResource(id = R.string.Password_Enter_OTP),
        )

        Spacer(Modifier.height(8.dp))

        // The field shows only the value the caller passes back. If onOtpChanged does not lead to
        // a new otp, typed characters disappear on the next recomposition. A null otp shows as
        // empty. The built-in error message is left blank because the message is shown separately
        // below.
        OutlinedInputText(
            value = otp ?: "",
            onValueChange = onOtpChanged,
            placeholder = "",
            isError = error != null,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
        )

        // The message block animates in and out each time error switches between null and
        // non-null. During the exit animation error is already null, so the fallback empty string
        // is what gets shown.
        AnimatedVisibility(visible = error != null) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = error?.let { context.getLocalizedMessage(it) } ?: ""
            )
        }

        Spacer(Modifier.height(16.dp))

        // Both buttons have weight 1f, so each takes half of the row's width inside its 8 dp side
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            OutlinedRoundedButton(
                modifier = Modifier
                    .weight(1f),
                onClick = {
                    onResendOtpClick()
                },
                text = stringResource(id = R.string.SignUp_OTP_Resend),
                textStyle = MaterialTheme.typography.h6
            )

            // isLoading is always false here, so the button looks the same however long
            // confirmation takes.
            RoundedButton(
                modifier = Modifier
                    .weight(1f),
                onClick = onConfirmButtonClick,
                text = stringResource(id = R.string.Comments_SendComment),
                isLoading = false,
                textStyle = MaterialTheme.typography.h6,
                horizontalPadding = 8.dp
            )
        }

        // Leaves 40 dp below the buttons, the largest gap in the column.
        Spacer(Modifier.height(40.dp))
    }
}
