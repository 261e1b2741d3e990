/*
 * Draws the Compose screen for a multi-step password reset. ForgotPasswordUi reads the view
 * model's state flow and hands it, with the view model's event handler, to ForgotPasswordContent,
 * which has defaults for every parameter and so can run without a view model. The content always
 * shows a close button, then picks one step by the state's mode. The COMPLETED mode draws nothing
 * and fires the completion callback instead. Two small helpers wrap a styled text and a rounded
 * button.
 */
package com.tellenia.app.fragment.forgotPassword.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellenia.app.commonUi.CloseIconButton
import com.tellenia.app.commonUi.RoundedButton
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordEvent
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordMode
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordState
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordViewModel
import com.tellenia.app.theme.getTitleTextColor

@Composable
fun ForgotPasswordUi(
    viewModel: ForgotPasswordViewModel,
    onBackPressed: () -> Unit,
    onPasswordResetCompleted: () -> Unit,
) {
    // collectAsState makes each new state emission recompose the content, and passing handleEvent
    // as a function reference keeps ForgotPasswordContent free of the view model type.
    ForgotPasswordContent(
        state = viewModel.state.collectAsState().value,
        handleEvent = viewModel::handleEvent,
        onBackPressed = onBackPressed,
        onPasswordResetCompleted = onPasswordResetCompleted,
    )
}

@Composable
fun ForgotPasswordContent(
    modifier: Modifier = Modifier,
    state: ForgotPasswordState = ForgotPasswordState.empty,
    handleEvent: (ForgotPasswordEvent) -> Unit = {},
    onBackPressed: () -> Unit = {},
    onPasswordResetCompleted: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
    ) {
        // The close button sits at the end edge and calls onBackPressed in every mode, including
        // while a step is loading.
        CloseIconButton(
            modifier = Modifier.align(Alignment.End),
            onClicked = { onBackPressed() },
        )
        // Each listed mode shows exactly one step, and any mode that reaches the else branch draws
        // nothing below the close button.
        when (state.forgotPasswordMode) {
            // Every step gets the whole state and the same handleEvent, so steps move the flow
            // forward only by sending events that change the mode.
            ForgotPasswordMode.RESET -> {
                ResetPasswordContent(
                    modifier = Modifier,
                    forgotPasswordState = state,
                    handleEvent = handleEvent,
                )
            }
            ForgotPasswordMode.CONFIRM_OTP -> {
                ConfirmOtpContent(
                    modifier = Modifier,
                    forgotPasswordState = state,
                    handleEvent = handleEvent,
                )
            }
            ForgotPasswordMode.CREATE_PASSWORD -> {
                CreateNewPasswordContent(
                    modifier = Modifier,
                    forgotPasswordState = state,
                    handleEvent = handleEvent,
                )
            }
            // This call runs once when the mode becomes COMPLETED, not again on each recomposition
            // while the mode stays COMPLETED.
            ForgotPasswordMode.COMPLETED -> LaunchedEffect(Unit) { onPasswordResetCompleted() }
            else -> Unit
        }
    }
}

@Composable
fun DescriptionText(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The text fills the width, grows to its content height and takes the title color from the
    // current theme colors.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        color = getTitleTextColor(MaterialTheme.colors),
        style = MaterialTheme.typography.h5,
    )
}

@Composable
fun CreateAccountButton(
    onClick: () -> Unit = {},
    text: String,
    isLoading: Boolean,
) {
    // All three arguments go to RoundedButton unchanged, and onClick does nothing unless a caller
    // supplies one.
    RoundedButton(
        onClick = onClick,
        text = text,
        isLoading = isLoading,
    )
}
