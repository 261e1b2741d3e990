/*
 * Zero-argument callback that sends a SaveChanges event to the view model each time it is invoked.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import kotlin.Unit
import kotlin.jvm.functions.Function0

private class SaveChangesAction(
    private val viewModel: ChangeEmailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.handleEvent(ChangeEmailEvent.SaveChanges)
    }
}
