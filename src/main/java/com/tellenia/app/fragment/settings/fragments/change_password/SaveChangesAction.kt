/*
 * A no-argument callback that sends the SaveChanges event to the change-password view model.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

internal class SaveChangesAction(
    private val viewModel: ChangePasswordViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleEvent(ChangePasswordEvent.SaveChanges)
    }
}
