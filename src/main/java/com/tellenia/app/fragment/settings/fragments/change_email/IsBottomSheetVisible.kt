/*
 * Zero-argument function that reports whether the bottom sheet is visible, reading the sheet state
 * again on every call.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.functions.Function0

private class IsBottomSheetVisible(
    private val bottomSheetState: ModalBottomSheetState,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return bottomSheetState.isVisible
    }
}
