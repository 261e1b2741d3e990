/*
 * Zero-argument callback that hides the given popup by setting its visibility flag to false on
 * each call.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import com.tellenia.app.commonUi.PopupState
import kotlin.Unit
import kotlin.jvm.functions.Function0

private class HidePopupAction(
    private val popupState: PopupState,
) : Function0<Unit> {
    override fun invoke() {
        popupState.isVisible = false
    }
}
