/*
 * Shows the wrapped modal bottom sheet when invoked; show suspends, so it must be called from a
 * coroutine.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.material.ModalBottomSheetState

internal class OpenSheetCoroutine(
    private val bottomSheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        bottomSheetState.show()
    }
}
