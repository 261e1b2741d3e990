/*
 * Builds the Compose screen for changing the account email, driven by a ChangeEmailViewModel.
 * ChangeEmailContent collects the view model's state, maps its fields into the stateless
 * ChangeEmailUi and a modal bottom sheet, and turns each user action into a ChangeEmailEvent
 * passed to handleEvent. The sheet opens when the state's bottomSheetScreenMode leaves IDLE, and
 * its hiding is reported back as OnBottomSheetDismissed, so the sheet and the state are kept in
 * step through events. Toast texts come from a separate flow that is collected for the life of the
 * composition. EmailVerificationLabel draws the verification status icon, which opens an
 * explanation popup when tapped.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.tellenia.app.R
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.SettingsInputTextField
import com.tellenia.app.commonUi.OutlinedRoundedButton
import com.tellenia.app.commonUi.PopupState
import com.tellenia.app.commonUi.SettingsAppBar
import com.tellenia.app.commonUi.SettingsCardHeader
import com.tellenia.app.commonUi.SettingsInputLabel
import com.tellenia.app.commonUi.CustomPopup
import com.tellenia.app.model.AppBarActions
import com.tellenia.app.model.AppBarMode
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Public entry point; it only hands the view model and the back callback to ChangeEmailContent.
 */
@Composable
fun ChangeEmailScreen(
    viewModel: ChangeEmailViewModel,
    onBackClicked: () -> Unit
) {
    ChangeEmailContent(viewModel, onBackClicked)
}


/**
 * Wires the view model to the UI: it reads state, drives the bottom sheet and forwards every
 * callback as a ChangeEmailEvent, so ChangeEmailUi itself holds no business state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ChangeEmailContent(
    viewModel: ChangeEmailViewModel,
    onBackClicked: () -> Unit
) {
    // Each new value emitted by the view model's state flow recomposes this function and
    // everything below that reads it.
    val state by viewModel.state.collectAsState()

    // Only the first composition reads this value; any non-IDLE mode at creation starts it
    // expanded, and a later non-IDLE mode opens it through the effect below.
    val sheetState = rememberModalBottomSheetState(
        if (state.bottomSheetScreenMode != BottomSheetScreenMode.IDLE)
            ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden
    )
    val coroutineScope = rememberCoroutineScope()
    // Hiding is a suspending animation, so it must run in a coroutine; the remembered scope is
    // cancelled when this composable leaves composition.
    val hideBottomSheet = {
        coroutineScope.launch { sheetState.hide() }
    }

    // Keyed on the mode, so the effect restarts on each mode change and opens the sheet for any
    // non-IDLE mode; switching back to IDLE does not hide it, which is left to the user or
    // hideBottomSheet.
    LaunchedEffect(state.bottomSheetScreenMode) { if (state.bottomSheetScreenMode != BottomSheetScreenMode.IDLE) sheetState.show() }

    val context = LocalContext.current

    // Report bottom sheet visibility changes to the view model
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the current value first, so a sheet that starts hidden sends
        // OnBottomSheetDismissed once on first composition, and again after each later hide
        // finishes.
        snapshotFlow { sheetState.isVisible }
            .collect { if (!it) viewModel.handleEvent(ChangeEmailEvent.OnBottomSheetDismissed) }
    }

    // Keyed on Unit, so the collection starts once and keeps running across recompositions instead
    // of restarting.
    LaunchedEffect(Unit) {
        viewModel.toastMessage.collect {
            // Null or empty messages are skipped, so the flow can emit them without showing an
            // empty toast.
            if (!it.isNullOrEmpty())
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }

    // The sheet content is picked from bottomSheetScreenMode; any mode not listed, IDLE included,
    // falls back to the new-email layout with a no-op resend callback.
    ModalBottomSheetLayout(
        sheetContent = {
            when (state.bottomSheetScreenMode) {
                // Both of these modes show the user's current email and send
                // VerifyCurrentEmailClicked; when user is null the email shown is null.
                BottomSheetScreenMode.VERIFY_CURRENT,
                BottomSheetScreenMode.VERIFY_CURRENT_AND_NEW -> VerifyEmailBottomSheetContent(
                    state.user?.email,
                    state.otp,
                    state.error,
                    { viewModel.handleEvent(ChangeEmailEvent.ResendOtp) },
                    { viewModel.handleEvent(ChangeEmailEvent.OtpChanged(it)) },
                    { viewModel.handleEvent(ChangeEmailEvent.VerifyCurrentEmailClicked) }
                )

                // Shows the typed new email from state instead of the account email and confirms
                // with VerifyNewEmailClicked.
                BottomSheetScreenMode.VERIFY_NEW -> VerifyEmailBottomSheetContent(
                    state.email,
                    state.otp,
                    state.error,
                    { viewModel.handleEvent(ChangeEmailEvent.ResendOtp) },
                    { viewModel.handleEvent(ChangeEmailEvent.OtpChanged(it)) },
                    { viewModel.handleEvent(ChangeEmailEvent.VerifyNewEmailClicked) }
                )

                BottomSheetScreenMode.VERIFICATION_SUCCESS ->
                    EmailVerifySuccessBottomSheet {
                        hideBottomSheet()
                        // Reported right away rather than waiting for the hide animation; the
                        // visibility collector above reports the same event again once the sheet
                        // is fully hidden.
                        viewModel.handleEvent(ChangeEmailEvent.OnBottomSheetDismissed)
                    }

                else -> VerifyEmailBottomSheetContent(
                    state.email, state.otp, state.error,
                    {},
                    { viewModel.handleEvent(ChangeEmailEvent.OtpChanged(it)) },
                    { viewModel.handleEvent(ChangeEmailEvent.VerifyNewEmailClicked) }
                )
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = MaterialTheme.colors.background
    ) {
        // A null user falls back to an unverified email that needs no change; isBottomSheetVisible
        // comes from the live sheet state, not from the view model.
        ChangeEmailUi(
            modifier = Modifier,
            email = state.email,
            currentEmail = state.user?.email,
            emailVerified = state.user?.emailVerified ?: false,
            emailNeedToChange = state.user?.emailNeedToChange ?: false,
            error = state.error,
            isLoading = state.isLoading,
            isBottomSheetVisible = sheetState.isVisible,
            onEmailChanged = { email -> viewModel.handleEvent(ChangeEmailEvent.EmailChanged(email)) },
            onVerifyEmailClicked = { viewModel.handleEvent(ChangeEmailEvent.VerifyButtonClicked) },
            onSaveClicked = { viewModel.handleEvent(ChangeEmailEvent.SaveChanges) },
            onBackClicked = onBackClicked,
            onClearEmailIconClicked = { viewModel.handleEvent(ChangeEmailEvent.CancelEmailChanges) }
        )
    }
}


/**
 * Stateless layout: an app bar with Save, an email row, a verify button, a loading spinner and an
 * error line, all chosen from the parameters.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalAnimationApi::class)
@Composable
private fun ChangeEmailUi(
    modifier: Modifier = Modifier,
    email: String?,
    currentEmail: String?,
    emailVerified: Boolean,
    emailNeedToChange: Boolean,
    error: AuthException? = null,
    isLoading: Boolean = false,
    isBottomSheetVisible: Boolean = false,
    onEmailChanged: (String) -> Unit,
    onVerifyEmailClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onClearEmailIconClicked: () -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.surface)
    ) {
        // Save is enabled only when a new email has been typed and nothing is loading; for example
        // email "" or isLoading true disables it.
        SettingsAppBar(
            title = stringResource(id = R.string.Email_Title),
            mode = AppBarMode.SAVE,
            isActionEnabled = !email.isNullOrEmpty() && !isLoading,
            onAppBarAction = { action ->
                when (action) {
                    AppBarActions.Save -> {
                        // Focus is dropped from the text field before the save event is sent.
                        focusManager.clearFocus()
                        onSaveClicked()
                    }
                    AppBarActions.Back -> {
                        onBackClicked()
                    }
                    else -> {}
                }
            },
            elevation = 4.dp
        )
        // Locale.ROOT keeps the upper-casing the same on every device language, unlike the default
        // locale.
        SettingsCardHeader(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            text = stringResource(id = R.string.Email_Title).uppercase(Locale.ROOT)
        )
        Divider(color = colorResource(id = R.color.divider_bg_color))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .widthIn(max = 100.dp)
                    .wrapContentHeight()
            ) {
                SettingsInputLabel(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, bottom = 20.dp)
                        .wrapContentSize(),
                    text = stringResource(R.string.Email_Title)
                )
            }
            // The field holds only the new email; when it is empty the placeholder shows the
            // current email, or the generic placeholder text if there is no current email.
            SettingsInputTextField(
                modifier = Modifier.weight(1f),
                value = email ?: "",
                onValueChange = onEmailChanged,
                placeholder = if (!currentEmail.isNullOrEmpty()) currentEmail
                    else stringResource(id = R.string.Email_EmailField_Placeholder),
                isError = error is AuthException.EmailIncorrect,
                isClearTextFieldIconVisible = !email.isNullOrEmpty(),
                cleatTextFieldImeIconClicked = onClearEmailIconClicked,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                )
            )

            // The status icon is shown only while no new email is typed, so it always describes
            // the current email.
            if (email.isNullOrEmpty()) {
                EmailVerificationLabel(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    emailVerified = emailVerified,
                    emailNeedToChange = emailNeedToChange
                )
            }
        }

        Divider(color = colorResource(id = R.color.divider_bg_color))

        Spacer(modifier = Modifier.height(16.dp))

        // Verify applies to the current email, so the button fades out as soon as a new email is
        // typed and is disabled once the email is verified or a request is running.
        AnimatedVisibility(
            visible = email.isNullOrEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            OutlinedRoundedButton(
                onClick = onVerifyEmailClicked,
                text = stringResource(R.string.SignUp_Verify_Email_Action),
                textColor = MaterialTheme.colors.secondary,
                cornerRadius = 16.dp,
                isEnabled = !emailVerified && !isLoading
            )
        }

        if (isLoading) {
            CircularProgressIndicator(
                color = MaterialTheme.colors.secondary,
                strokeWidth = 2.dp,
                modifier = Modifier
                    .size(36.dp)
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }

        // Errors are hidden here while the sheet is up, because the sheet receives the same error;
        // for example an error raised during OTP entry shows only in the sheet until it closes.
        AnimatedVisibility(
            visible = error != null && !isBottomSheetVisible
        ) {
            // The else branch is reached only during the exit animation, when error may already be
            // null.
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = if (error != null) context.getLocalizedMessage(error) else ""
            )
        }
    }
}


/**
 * Status icon with an explanation popup; emailVerified takes precedence over emailNeedToChange for
 * both the icon and the text, so true and true shows the verified state.
 */
@Composable
fun EmailVerificationLabel(
    modifier: Modifier = Modifier,
    emailVerified: Boolean,
    emailNeedToChange: Boolean,
    popupState: PopupState = remember { PopupState(false) }
) {
    // Three outcomes: verified, else needs change, else not verified, matching the text choice in
    // the popup below.
    val icon = painterResource(
        id = if (emailVerified)
            R.drawable.ic_email_verified
            else {
                if (emailNeedToChange)
                    R.drawable.ic_email_need_change
                    else R.drawable.ic_email_not_verified
            }
    )

    Box(
       modifier = Modifier
    ) {
        // The popup is closed either by its own dismiss or by the OK text; remember(popupState)
        // keeps one lambda instance while the state object is unchanged, which avoids creating a
        // new lambda on each recomposition.
        CustomPopup(
            state = popupState,
            onDismiss = remember(popupState) {{ popupState.isVisible = false }},
            popupContent = {
                 Text(
                     text =
                     if (emailVerified) stringResource(R.string.Email_EmailVerifiedExplanation)
                     else {
                         if (emailNeedToChange) stringResource(R.string.Email_ChangeExplanation)
                         else stringResource(R.string.Email_EmailNotVerified_Explanation)
                     },
                     modifier = Modifier
                         .wrapContentHeight()
                         .fillMaxWidth()
                         .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                     style = MaterialTheme.typography.subtitle2.copy(
                         color = MaterialTheme.colors.background
                     )
                 )
                 Text(
                     text = stringResource(R.string.Alert_OK),
                     modifier = Modifier
                         .wrapContentHeight()
                         .fillMaxWidth()
                         .padding(16.dp)
                         .clickable(onClick = remember(popupState) { { popupState.isVisible = false } }),
                     textAlign = TextAlign.End,
                     style = MaterialTheme.typography.subtitle2.copy(
                         color = MaterialTheme.colors.background,
                         textDecoration = TextDecoration.Underline
                     )
                 )
            }
        )
        // Tapping toggles the popup; the caller's modifier goes on this button, giving a 22dp
        // touch target around the 20dp icon.
        IconButton(
            modifier = modifier.size(22.dp),
            onClick = remember(popupState) { { popupState.isVisible = !popupState.isVisible } }
        ) {
            // Unspecified tint keeps the drawable's own colours instead of tinting it with the
            // content colour.
            Icon(
                painter = icon,
                contentDescription = "alert_icon",
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
    }
}
