/*
 * Renders the sign-up email-confirmation step as a stateless Compose screen. Email, OTP text,
 * error and loading flag all come in as parameters, and every user action goes back out through
 * callbacks, so the caller owns the state and recomposes with new values. A modal bottom sheet
 * starts hidden and is opened once, shortly after first composition. It closes from its own
 * confirm button or from the system back gesture while visible. A single error value drives both
 * the red outline of the OTP field and the animated message under it.
 */
package com.tellenia.app.fragment.register.ui

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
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
import com.tellenia.app.commonUi.HintTextClickable
import com.tellenia.app.commonUi.InputLabel
import com.tellenia.app.commonUi.OutlinedInputText
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.forgotPassword.ui.DescriptionText
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ConfirmEmailContent(
    modifier: Modifier = Modifier,
    email: String?,
    otp: String?,
    error: AuthException? = null,
    isLoading: Boolean = false,
    onBackPressed: () -> Unit,
    onChangeConfirmationEmail: () -> Unit,
    onOtpChanged: (String) -> Unit,
    onConfirmOtpClicked: () -> Unit,
    onResendOtpClicked: () -> Unit,
) {

    // Scope tied to this composition, used to call the suspending show and hide of the sheet state
    // from the effect, the sheet's button and the back handler.
    val coroutineScope = rememberCoroutineScope()
    // Starts Hidden so the sheet stays closed until the delayed show below; the same state object
    // is handed to ConfirmEmailBottomSheet and read by BackHandler, so all three share one
    // visibility.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Show the bottom sheet shortly after the screen is first composed
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            // Waits 500 ms before showing; the Unit key means this runs only on first composition,
            // not again when otp, error or isLoading change.
            delay(500)
            state.show()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Captured for getLocalizedMessage, which turns the AuthException into the displayed error
        // text.
        val context = LocalContext.current

        CloseIconButton(modifier = Modifier.align(Alignment.End), onClicked = onBackPressed)

        TitleText(
            text = stringResource(R.string.SignUp_Verify_Email_Title).uppercase()
        )

        // A null email is passed to the format string as an empty string, so the sentence still
        // renders.
        DescriptionText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.SignUp_Verify_Email_Sent, email ?: ""),
        )

        Spacer(modifier = Modifier.height(16.dp))

        HintTextClickable(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(R.string.Password_Change_Email),
            onClick = onChangeConfirmationEmail
        )

        InputLabel(
            modifier = Modifier
                .padding(start = 32.dp, top = 24.dp, bottom = 8.dp),
            text = stringResource(id = R.string.Password_Enter_OTP)
        )

        // Fully controlled: the field shows whatever otp the caller passes back after
        // onOtpChanged; errorMessage is left empty because the message is shown by the
        // AnimatedVisibility block below.
        OutlinedInputText(
            value = otp,
            onValueChange = onOtpChanged,
            placeholder = "",
            isError = error != null,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        )

        // While the exit animation runs, the content may still compose with error already null, so
        // the text falls back to an empty string.
        AnimatedVisibility(visible = error != null) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = if (error != null) context.getLocalizedMessage(error) else ""
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // isLoading is only forwarded here; the other inputs and links on this screen stay enabled
        // while loading.
        CreateAccountButton(
            onClicked = onConfirmOtpClicked,
            buttonText = stringResource(R.string.Password_Confirm),
            isLoading = isLoading
        )

        Spacer(modifier = Modifier.height(16.dp))

        HintTextClickable(
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.SignUp_OTP_Resend),
            onClick = onResendOtpClicked
        )
    }

    // Placed after the Column so it draws over the screen; its confirm button only hides the sheet
    // and reports nothing to the caller.
    ConfirmEmailBottomSheet(
        modalSheetState = state,
        onConfirmButtonClick = {
            coroutineScope.launch {
                state.hide()
            }
        }
    )

    // Enabled only while the sheet is visible, so back first closes the sheet; once hidden, back
    // is left to handlers outside this screen, and onBackPressed here is reached only through the
    // close icon.
    BackHandler(enabled = state.isVisible) {
        coroutineScope.launch {
            state.hide()
        }
    }
}
