/*
 * Works the same way as OtpChangedAction: each OTP string goes to the view model as OtpChanged.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import kotlin.Unit
import kotlin.jvm.functions.Function1

private class OtpChangedSecondAction(
    private val viewModel: ChangeEmailViewModel,
) : Function1<String, Unit> {
    override fun invoke(otp: String) {
        viewModel.handleEvent(ChangeEmailEvent.OtpChanged(otp))
    }
}
