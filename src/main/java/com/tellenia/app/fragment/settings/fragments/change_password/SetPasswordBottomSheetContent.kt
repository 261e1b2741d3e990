/*
 * Draws a sheet-style panel where the user enters a new password, confirms it, and taps continue.
 * It keeps no state of its own. The caller passes in both field values, the loading flag and the
 * current error. Each edit and the click go back out through the callbacks. The error decides
 * which field is flagged: PasswordIncorrect flags the first field, ConfirmPasswordIncorrect flags
 * the second, and null or any other error flags neither.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.tellenia.app.commonUi.PasswordInput
import com.tellenia.app.commonUi.RoundedButton
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.forgotPassword.ui.DescriptionText
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException

/**
 * The field values are hoisted, so the caller must feed each onNewPasswordChanged or
 * onConfirmPasswordChanged value back in as newPassword or confirmPassword for the typed text to
 * show.
 */
@Composable
fun SetNewPasswordUi(
    newPassword: String?,
    confirmPassword: String?,
    isLoading: Boolean,
    onNewPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
    error: AuthException?,
    onContinueButtonClick: () -> Unit,
) {
    // The context is read once here because getLocalizedMessage is a Context extension called
    // inside the AnimatedVisibility lambdas below.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // This 40 by 5 dp rounded bar is the panel's drag handle. Alignment.CenterHorizontally
        // overrides the column's Start alignment for this child only.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(width = 40.dp, height = 5.dp)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(8.dp)
                )
        )

        TitleText(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(R.string.Password_Create_New).uppercase()
        )

        DescriptionText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.Password_Instructions)
        )

        Spacer(modifier = Modifier.height(16.dp))

        InputLabel(
            modifier = Modifier.padding(start = 32.dp),
            text = stringResource(R.string.Password_Create_New)
        )

        Spacer(modifier = Modifier.height(8.dp))
        // Only PasswordIncorrect flags this field. For example, a ConfirmPasswordIncorrect error
        // leaves this false, and its message appears under the second field instead.
        val isPasswordError =
            error is AuthException.PasswordIncorrect
        PasswordInput(
            modifier = Modifier,
            password = newPassword,
            onTextChanged = onNewPasswordChanged,
            errorMessage = stringResource(R.string.SignUp_Error_LeakPassword),
            isError = isPasswordError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            hint = stringResource(R.string.Password_Create_Hint)
        )

        // The message slides in or out whenever the error switches between PasswordIncorrect and
        // anything else.
        AnimatedVisibility(visible = isPasswordError) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text =
                if (error is AuthException.PasswordIncorrect) {
                    context.getLocalizedMessage(error)
                } else ""
            )
        }

        InputLabel(
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, bottom = 8.dp),
            text = stringResource(R.string.Password_Confirm_NewLabel)
        )
        // This follows the same rule as the first field, keyed to ConfirmPasswordIncorrect.
        val isConfirmError = error is AuthException.ConfirmPasswordIncorrect
        // Unlike the first field, no keyboardOptions are passed here.
        PasswordInput(
            modifier = Modifier,
            password = confirmPassword,
            onTextChanged = onConfirmPasswordChanged,
            errorMessage =
            stringResource(
                R.string.SignUp_Error_ConfirmPasswordNotMatch
            ),
            isError = isConfirmError,
            hint =
            stringResource(
                R.string.Password_Confirm_Hint
            )
        )

        AnimatedVisibility(visible = isConfirmError) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text =
                if (error is AuthException.ConfirmPasswordIncorrect) {
                    context.getLocalizedMessage(error)
                } else ""
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
        // isLoading is passed by position, so it must stay RoundedButton's fourth parameter.
        // Reordering that signature would change which argument receives it.
        RoundedButton(
            modifier = Modifier,
            onClick = onContinueButtonClick,
            text = stringResource(R.string.SignUp_Action_Continue),
            isLoading,
            textStyle = MaterialTheme.typography.h6,
            horizontalPadding = 8.dp
        )

        Spacer(modifier = Modifier.height(40.dp))
    }
}
