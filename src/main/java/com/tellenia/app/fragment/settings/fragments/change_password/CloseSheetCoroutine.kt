/*
 * Hides the wrapped modal bottom sheet when invoked; hide suspends, so it must run in a coroutine.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.material.ModalBottomSheetState

internal class CloseSheetCoroutine(
    private val bottomSheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        bottomSheetState.hide()
    }
}
