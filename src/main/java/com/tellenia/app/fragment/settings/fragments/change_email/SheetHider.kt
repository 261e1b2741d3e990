/*
 * Suspending function that takes a coroutine scope and hides the given bottom sheet, returning
 * once the hide call completes.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

private class SheetHider(
    private val bottomSheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
