/*
 * A text-change callback that forwards each new value to the view model as a
 * DialogNewPasswordChanged event.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

internal class DialogNewPasswordChangedAction(
    private val viewModel: ChangePasswordViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.handleEvent(ChangePasswordEvent.DialogNewPasswordChanged(value))
    }
}
