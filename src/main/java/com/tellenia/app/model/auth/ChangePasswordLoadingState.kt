/*
 * Tracks whether a password-flow step is loading and which step it is; idle means none.
 */
package com.tellenia.app.model.auth

data class ChangePasswordLoadingState(
    val isLoading: Boolean = false,
    val loadingType: ChangePasswordLoadingType = ChangePasswordLoadingType.NONE
) {
    companion object {
        val idle = ChangePasswordLoadingState()
    }
}
