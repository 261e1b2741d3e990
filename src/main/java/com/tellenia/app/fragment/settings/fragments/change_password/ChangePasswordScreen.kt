/*
 * Renders the settings screen for changing a password, plus a modal bottom sheet for the
 * reset-by-code flow, both driven by one ChangePasswordViewModel. ChangePasswordScreen passes its
 * arguments to ChangePasswordContent. That function collects the view model's state, hosts the
 * sheet and turns each user event into an action object built around the view model.
 * ChangePasswordUi only draws the app bar, three password fields, error text and spinner from the
 * values it is given, and it reports edits through callbacks. The screen and the sheet share the
 * error and loading values, so the screen hides its own copies while the sheet is visible.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.tellenia.app.R
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.HintTextClickable
import com.tellenia.app.commonUi.PasswordTextField
import com.tellenia.app.commonUi.SettingsAppBar
import com.tellenia.app.commonUi.SettingsCardHeader
import com.tellenia.app.commonUi.SettingsInputLabel
import com.tellenia.app.model.AppBarActions
import com.tellenia.app.model.AppBarMode
import com.tellenia.app.model.auth.ChangePasswordLoadingState
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException
import kotlinx.coroutines.launch

/**
 * Public entry point that adds nothing of its own and passes both arguments straight to
 * ChangePasswordContent.
 */
@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel,
    onBackClicked: () -> Unit
) {
    ChangePasswordContent(
        viewModel = viewModel,
        onBackClicked = onBackClicked
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ChangePasswordContent(
    viewModel: ChangePasswordViewModel,
    onBackClicked: () -> Unit
) {
    // Reading value here makes this composable recompose whenever the view model's state emits, so
    // every field below shows the latest snapshot.
    val changePasswordState = viewModel.state.collectAsState().value
    // The sheet starts hidden, and this screen shows or hides it through the two lambdas below.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // show() and hide() are suspend functions that animate the sheet, so they need a coroutine
    // scope tied to this composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val closeBottomSheet: () -> Unit = {
        scope.launch { sheetState.hide() }
    }
    val openBottomSheet: (ResetPasswordMode) -> Unit = {
        scope.launch { sheetState.show() }
    }

    // Dismiss the reset sheet once the reset flow has finished
    if (changePasswordState.resetPasswordMode == ResetPasswordMode.COMPLETED) {
        // This check runs during composition, so each recomposition in which the mode is still
        // COMPLETED launches another hide.
        closeBottomSheet()
    }
    // Keyed on Unit, the effect starts once when the screen enters composition and keeps
    // collecting until the screen leaves. Recompositions neither restart the collector nor replace
    // the captured context.
    LaunchedEffect(Unit) {
        viewModel.toastMessage.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // The sheet holds the reset flow and the screen content sits behind it. Both read the same
    // state snapshot, including error and loadingState, and every callback is a fresh action
    // object wrapping the view model.
    ModalBottomSheetLayout(
        sheetContent = {
            ResetPasswordBottomSheetContent(
                email = changePasswordState.email,
                otp = changePasswordState.otp,
                newPassword = changePasswordState.bottomDialogNewPassword,
                confirmPassword = changePasswordState.bottomDialogConfirmPassword,
                error = changePasswordState.error,
                loadingState = changePasswordState.loadingState,
                resetPasswordMode = changePasswordState.resetPasswordMode,
                onResetPasswordClick = ResetPasswordAction(viewModel),
                onConfirmButtonClick = ConfirmOtpAction(viewModel),
                onOtpChanged = OtpChangedAction(viewModel),
                onNewPasswordChanged = DialogNewPasswordChangedAction(viewModel),
                onConfirmPasswordChanged = DialogConfirmPasswordChangedAction(viewModel),
                onResendOtpClick = ResendOtpAction(viewModel),
                onSaveNewPasswordClick = FinishResetPasswordAction(viewModel)
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = MaterialTheme.colors.background
    ) {
        // Passing sheetState.isVisible lets the screen hide its error text and spinner while the
        // sheet, which receives the same values, is up.
        ChangePasswordUi(
            oldPassword = changePasswordState.oldPassword,
            newPassword = changePasswordState.newPassword,
            isBottomSheetVisible = sheetState.isVisible,
            confirmPassword = changePasswordState.confirmPassword,
            error = changePasswordState.error,
            loadingState = changePasswordState.loadingState,
            onOldPassChanged = OldPasswordChangedAction(viewModel),
            onNewPassChanged = NewPasswordChangedAction(viewModel),
            onConfirmPassChanged = ConfirmPasswordChangedAction(viewModel),
            onForgotPasswordClicked = ForgotPasswordAction(viewModel, openBottomSheet),
            onSaveClicked = SaveChangesAction(viewModel),
            onBackClicked = onBackClicked
        )
    }
}


/**
 * Stateless layout that shows null password values as empty text and never writes state itself.
 * The modifier parameter is applied to the ConstraintLayout of fields, not to the outer Column.
 */
@Composable
private fun ChangePasswordUi(
    modifier: Modifier = Modifier,
    oldPassword: String?,
    newPassword: String?,
    confirmPassword: String?,
    error: AuthException? = null,
    loadingState: ChangePasswordLoadingState = ChangePasswordLoadingState.idle,
    isBottomSheetVisible: Boolean = false,
    onOldPassChanged: (String) -> Unit,
    onNewPassChanged: (String) -> Unit,
    onConfirmPassChanged: (String) -> Unit,
    onForgotPasswordClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Used by the forgot-password link to drop focus from whichever field is active.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Save is enabled only when all three values are non-null and non-empty. For example, old
        // "a", new "b" and confirm "" leave it disabled. Whether new and confirm match is not
        // checked here.
        SettingsAppBar(
            title = stringResource(R.string.Password_ChangeLabel),
            mode = AppBarMode.SAVE,
            isActionEnabled = !oldPassword.isNullOrEmpty() && !newPassword.isNullOrEmpty() && !confirmPassword.isNullOrEmpty(),
            onAppBarAction = remember(onSaveClicked, onBackClicked) {
                { action: AppBarActions ->
                    when (action) {
                        // The handler is remembered against both callbacks, so a new lambda is
                        // built only when one of them changes. Any action other than Save or Back
                        // is ignored.
                        AppBarActions.Save -> onSaveClicked()
                        AppBarActions.Back -> onBackClicked()
                        else -> {}
                    }
                }
            },
            elevation = 4.dp
        )

        // The header text is uppercased in code, not in the string resource.
        SettingsCardHeader(
            text = stringResource(R.string.Password_ChangeTitle).uppercase(),
            modifier = Modifier.padding(16.dp)
        )
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colors.background)
        ) {
            // Nine references in total: three labels, four dividers that separate the rows, and
            // three fields.
            val (oldPasswordLabel, newPasswordLabel, confirmPasswordLabel) = createRefs()
            val (divider1, divider2, divider3, divider4) = createRefs()
            val (oldPasswordField, newPasswordField, confirmPasswordField) = createRefs()
            // Password fields start after the widest label
            val labelsEnd = createEndBarrier(oldPasswordLabel, newPasswordLabel, confirmPasswordLabel)

            // Surface-coloured dividers on the background-coloured layout show as thin lines
            // between rows.
            Divider(
                modifier = Modifier.constrainAs(divider1) {
                    top.linkTo(parent.top)
                },
                color = MaterialTheme.colors.surface
            )

            SettingsInputLabel(
                text = stringResource(R.string.Password_OldLabel),
                modifier = Modifier.constrainAs(oldPasswordLabel) {
                    top.linkTo(divider1.bottom)
                },
            )
            // Each field is stretched vertically between the divider above and the divider below
            // its row. Those lower dividers hang from the label's bottom, so the label height sets
            // the row height and the field is centred within it.
            PasswordTextField(
                modifier = Modifier.constrainAs(oldPasswordField) {
                    top.linkTo(divider1.bottom)
                    bottom.linkTo(divider2.top)
                    start.linkTo(labelsEnd)
                },
                value = oldPassword ?: "",
                onValueChange = onOldPassChanged,
                placeholderText = stringResource(R.string.Password_Enter_Old_Hint),
                isError = error is AuthException.PasswordIncorrect
            )
            Divider(
                modifier = Modifier.constrainAs(divider2) {
                    top.linkTo(oldPasswordLabel.bottom)
                },
                color = MaterialTheme.colors.surface
            )

            // The new-password label is passed as the argument of the Hint_Format_Template format
            // string rather than shown as is. The instructions text further down is built the same
            // way.
            SettingsInputLabel(
                text = stringResource(
                    R.string.Hint_Format_Template,
                    stringResource(R.string.Password_NewLabel)
                ),
                modifier = Modifier.constrainAs(newPasswordLabel) {
                    top.linkTo(divider2.bottom)
                },
            )
            // divider3 is written before newPasswordField, but ConstraintLayout resolves links by
            // reference, so declaration order does not affect placement.
            Divider(
                modifier = Modifier.constrainAs(divider3) {
                    top.linkTo(newPasswordLabel.bottom)
                },
                color = MaterialTheme.colors.surface
            )
            // Each field is marked as an error only for its own exception subtype:
            // PasswordIncorrect marks the old field, NewPasswordIncorrect the new one and
            // ConfirmPasswordIncorrect the confirm one. Any other error appears only in the
            // message below the instructions.
            PasswordTextField(
                modifier = Modifier.constrainAs(newPasswordField) {
                    top.linkTo(divider2.bottom)
                    bottom.linkTo(divider3.top)
                    start.linkTo(labelsEnd)
                },
                value = newPassword ?: "",
                onValueChange = onNewPassChanged,
                placeholderText = stringResource(R.string.Password_Enter_New_Hint),
                isError = error is AuthException.NewPasswordIncorrect
            )

            SettingsInputLabel(
                text = stringResource(R.string.Password_Confirm_NewLabel),
                modifier = Modifier.constrainAs(confirmPasswordLabel) {
                    top.linkTo(divider3.bottom)
                },
            )
            // Only this field, the last of the three, sets ImeAction.Done. The other two keep the
            // keyboard options PasswordTextField uses by default.
            PasswordTextField(
                modifier = Modifier.constrainAs(confirmPasswordField) {
                    top.linkTo(divider3.bottom)
                    bottom.linkTo(divider4.top)
                    start.linkTo(labelsEnd)
                },
                value = confirmPassword ?: "",
                onValueChange = onConfirmPassChanged,
                placeholderText = stringResource(R.string.Password_Confirm_Hint),
                isError = error is AuthException.ConfirmPasswordIncorrect,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                )
            )
            Divider(
                modifier = Modifier.constrainAs(divider4) {
                    top.linkTo(confirmPasswordLabel.bottom)
                },
                color = MaterialTheme.colors.surface
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp, 16.dp, 8.dp, 0.dp),
            text = stringResource(
                R.string.Hint_Format_Template,
                stringResource(R.string.Password_Instructions)
            ),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1,
        )

        // The message is hidden while the sheet is visible because the sheet is given the same
        // error.
        AnimatedVisibility(
            visible = error != null && !isBottomSheetVisible
        ) {
            // AnimatedVisibility keeps composing this content during its exit animation after
            // error turns null. The null branch therefore gives empty text instead of calling
            // getLocalizedMessage without an error.
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = if (error != null) context.getLocalizedMessage(error) else "",
                paddingStart = 16.dp,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Focus is cleared first so no password field stays focused when the forgot-password
        // handler opens the sheet.
        HintTextClickable(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.SignUp_Forgot_Password),
            onClick = {
                focusManager.clearFocus()
                onForgotPasswordClicked()
            }
        )

        // The spinner appears only while loading and while the sheet is hidden, since the sheet is
        // also given loadingState.
        if (loadingState.isLoading && !isBottomSheetVisible) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.secondary,
                strokeWidth = 2.dp,
            )
        }
    }
}
