/*
 * A text-change callback that forwards each new value to the view model as an OldPasswordChanged
 * event.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

internal class OldPasswordChangedAction(
    private val viewModel: ChangePasswordViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.handleEvent(ChangePasswordEvent.OldPasswordChanged(value))
    }
}
