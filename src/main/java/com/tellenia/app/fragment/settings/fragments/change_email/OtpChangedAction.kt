/*
 * One-argument callback that forwards each OTP string, unchanged, to the view model as an
 * OtpChanged event.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import kotlin.Unit
import kotlin.jvm.functions.Function1

private class OtpChangedAction(
    private val viewModel: ChangeEmailViewModel,
) : Function1<String, Unit> {
    override fun invoke(otp: String) {
        viewModel.handleEvent(ChangeEmailEvent.OtpChanged(otp))
    }
}
