/*
 * Zero-argument callback that runs the given close action and then tells the view model the bottom
 * sheet was dismissed.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import kotlin.Unit
import kotlin.jvm.functions.Function0

private class CloseAndDismissAction(
    private val closeSheet: Function0<Unit>,
    private val viewModel: ChangeEmailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Close runs first, then dismissal is reported.
        closeSheet.invoke()
        viewModel.handleEvent(ChangeEmailEvent.OnBottomSheetDismissed)
    }
}
