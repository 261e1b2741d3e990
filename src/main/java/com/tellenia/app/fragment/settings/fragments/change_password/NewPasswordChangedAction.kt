package com.tellenia.app.fragment.settings.fragments.change_password

/**
 * Text callback for the new-password field; each new value is forwarded as is.
 */
internal class NewPasswordChangedAction(
    private val viewModel: ChangePasswordViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.handleEvent(ChangePasswordEvent.NewPasswordChanged(value))
    }
}
