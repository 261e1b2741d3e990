/*
 * Works the same way as ResendOtpAction: each call sends a ResendOtp event to the view model.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import kotlin.Unit
import kotlin.jvm.functions.Function0

private class ResendOtpThirdAction(
    private val viewModel: ChangeEmailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.handleEvent(ChangeEmailEvent.ResendOtp)
    }
}
