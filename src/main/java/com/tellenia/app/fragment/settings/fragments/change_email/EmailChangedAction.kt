/*
 * One-argument callback that wraps each email string it receives in an EmailChanged event and
 * hands it to the view model.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import kotlin.Unit
import kotlin.jvm.functions.Function1

private class EmailChangedAction(
    private val viewModel: ChangeEmailViewModel,
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        viewModel.handleEvent(ChangeEmailEvent.EmailChanged(email))
    }
}
