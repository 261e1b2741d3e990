/*
 * A no-argument callback that sends the ResendOtp event to the change-password view model.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

internal class ResendOtpAction(
    private val viewModel: ChangePasswordViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleEvent(ChangePasswordEvent.ResendOtp)
    }
}
