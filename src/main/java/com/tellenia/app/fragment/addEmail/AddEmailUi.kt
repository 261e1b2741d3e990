/*
 * Shows the add-email screen for an AddEmailViewModel, picking between an email entry form and an
 * OTP confirmation view by the mode in its state. The state is collected from the view model, and
 * typing and button taps become AddEmailEvent values passed to handleEvent, so the view model
 * makes every state change and the UI only draws it. Closing goes straight to the caller's
 * onBackPressed instead. AddEmailUiContent is stateless and has defaults for every parameter, so
 * it can also be drawn from AddEmailState.empty.
 */
package com.tellenia.app.fragment.addEmail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.tellenia.app.R
import com.tellenia.app.commonUi.CloseIconButton
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.InputLabel
import com.tellenia.app.commonUi.OutlinedInputText
import com.tellenia.app.commonUi.RoundedButton
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.register.ui.ConfirmEmailContent
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException

@Composable
fun AddEmailUi(
    viewModel: AddEmailViewModel,
    onBackPressed: () -> Unit
) {
    // collectAsState subscribes to the state stream, so each new state recomposes this function
    // and reads the latest value.
    val state = viewModel.state.collectAsState().value

    // Only CONFIRM_EMAIL and ADD draw anything; any other mode falls to the else branch and leaves
    // the screen empty.
    when (state.addEmailMode) {
        // The confirmation view gets the same email and error as the form, so asking to change the
        // email sends an event rather than leaving this screen directly.
        AddEmailMode.CONFIRM_EMAIL -> ConfirmEmailContent(
            modifier = Modifier,
            email = state.email,
            otp = state.otp,
            error = state.error,
            isLoading = state.isLoading,
            onBackPressed = onBackPressed,
            onChangeConfirmationEmail = { viewModel.handleEvent(AddEmailEvent.ChangeConfirmationEmail) },
            onOtpChanged = { viewModel.handleEvent(AddEmailEvent.OtpChanged(it)) },
            onConfirmOtpClicked = { viewModel.handleEvent(AddEmailEvent.ConfirmOtp) },
            onResendOtpClicked = { viewModel.handleEvent(AddEmailEvent.ResendOtp) }
        )

        // The view model's handleEvent is passed as a method reference, so the form sends events
        // without holding the view model itself.
        AddEmailMode.ADD -> AddEmailUiContent(
            state = state,
            handleEvent = viewModel::handleEvent,
            onBackPressed = onBackPressed
        )

        else -> Unit
    }
}

@Composable
fun AddEmailUiContent(
    modifier: Modifier = Modifier,
    state: AddEmailState = AddEmailState.empty,
    handleEvent: (AddEmailEvent) -> Unit = {},
    onConfirmButtonPressed: () -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .background(color = MaterialTheme.colors.background)
                .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Android context is read once here because getLocalizedMessage is called on it to
        // turn state.error into display text.
        val context = LocalContext.current

        CloseIconButton(
            modifier = Modifier.align(Alignment.End),
            onClicked = { onBackPressed() }
        )

        TitleText(text = stringResource(R.string.Password_Add_Your_Email).uppercase())

        InputLabel(
            modifier = Modifier.padding(start = 32.dp, top = 32.dp, bottom = 8.dp),
            text = stringResource(R.string.Email_EmailLabel)
        )

        // Any error is passed as errorMessage, but the field is only marked as an error for
        // AuthException.EmailIncorrect.
        OutlinedInputText(
            value = state.email,
            onValueChange = { handleEvent(AddEmailEvent.EmailChanged(it)) },
            placeholder = stringResource(R.string.email_placeholder),
            isError = state.error is AuthException.EmailIncorrect,
            errorMessage = context.getLocalizedMessage(state.error),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
        )

        // The message below the field fades in and out only for the incorrect-email error, so
        // other errors do not show a message here.
        AnimatedVisibility(visible = state.error is AuthException.EmailIncorrect) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = context.getLocalizedMessage(state.error)
            )
        }

        Spacer(modifier = Modifier.height(height = 16.dp))

        // The button only sends ConfirmButtonClicked, and state.isLoading is passed through so it
        // can show progress while the request runs.
        ConfirmButton(
            onClick = { handleEvent(AddEmailEvent.ConfirmButtonClicked) },
            buttonText = stringResource(R.string.Password_Confirm),
            isLoading = state.isLoading
        )
    }
}

/**
 * Thin wrapper that gives RoundedButton a fixed set of parameters for the confirm action.
 */
@Composable
fun ConfirmButton(
    onClick: () -> Unit = {},
    buttonText: String,
    isLoading: Boolean
) {
    RoundedButton(
        onClick = onClick,
        text = buttonText,
        isLoading = isLoading
    )
}
