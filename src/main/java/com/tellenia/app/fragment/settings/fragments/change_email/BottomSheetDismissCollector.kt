/*
 * Collects a Boolean flow and reports a bottom sheet dismissal to the view model when a false
 * value arrives.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import kotlinx.coroutines.flow.FlowCollector

private class BottomSheetDismissCollector(
    private val viewModel: ChangeEmailViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each false value sends the event; true values are ignored.
        if (!value) {
            viewModel.handleEvent(ChangeEmailEvent.OnBottomSheetDismissed)
        }
    }
}
