/*
 * Picks which step of the password reset flow to draw from resetPasswordMode and passes each step
 * only the values and callbacks it uses. All three steps get the same error, and each works out
 * its own spinner flag from the shared loadingState, so one loading value can drive the whole
 * sheet.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.runtime.Composable
import com.tellenia.app.model.auth.ChangePasswordLoadingState
import com.tellenia.app.model.auth.ChangePasswordLoadingType
import com.tellenia.domain.exception.AuthException

/**
 * Holds no state of its own: every field value comes from the caller, and every edit or click goes
 * straight back out through the matching callback.
 */
@Composable
fun ResetPasswordBottomSheetContent(
    email: String?,
    otp: String?,
    newPassword: String?,
    confirmPassword: String?,
    error: AuthException?,
    loadingState: ChangePasswordLoadingState,
    resetPasswordMode: ResetPasswordMode,
    onResetPasswordClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    onOtpChanged: (String) -> Unit,
    onNewPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
    onResendOtpClick: () -> Unit,
    onSaveNewPasswordClick: () -> Unit
) {
    when (resetPasswordMode) {
        // The spinner shows only when the loading type matches this step. For example, isLoading
        // true with loadingType CONFIRM_OTP leaves the reset button idle.
        ResetPasswordMode.RESET_PASSWORD -> ResetPasswordUi(
            email = email,
            error = error,
            isLoading = loadingState.isLoading && loadingState.loadingType == ChangePasswordLoadingType.RESET_PASSWORD,
            onResetPasswordClick = onResetPasswordClick
        )

        // Both the OTP field and the resend action are routed here, and email is passed again so
        // this step can show it as well.
        ResetPasswordMode.CONFIRM_OTP -> ConfirmOtpUi(
            otp = otp,
            email = email,
            onOtpChanged = onOtpChanged,
            error = error,
            isLoading = loadingState.isLoading && loadingState.loadingType == ChangePasswordLoadingType.CONFIRM_OTP,
            onConfirmButtonClick = onConfirmButtonClick,
            onResendOtpButtonClick = onResendOtpClick,
        )

        // Any other mode shows the new password step
        else -> SetNewPasswordUi(
            newPassword = newPassword,
            confirmPassword = confirmPassword,
            isLoading = loadingState.isLoading && loadingState.loadingType == ChangePasswordLoadingType.SET_NEW_PASSWORD,
            onNewPasswordChanged = { newPassword -> onNewPasswordChanged(newPassword) },
            onConfirmPasswordChanged = { confirmPassword -> onConfirmPasswordChanged(confirmPassword) },
            error = error,
            onContinueButtonClick = onSaveNewPasswordClick
        )
    }
}
