/*
 * A click callback that first sends ForgotPasswordClicked to the view model and then opens the
 * sheet in RESET_PASSWORD mode through the injected function.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

internal class ForgotPasswordAction(
    private val viewModel: ChangePasswordViewModel,
    private val openSheet: (ResetPasswordMode) -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.handleEvent(ChangePasswordEvent.ForgotPasswordClicked)
        openSheet(ResetPasswordMode.RESET_PASSWORD)
    }
}
