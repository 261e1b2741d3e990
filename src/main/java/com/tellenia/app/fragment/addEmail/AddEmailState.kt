/*
 * Immutable screen snapshot of input text, loading and progress flags, mode, and the last auth
 * error. Every field has a default.
 */
package com.tellenia.app.fragment.addEmail

import com.tellenia.domain.exception.AuthException

data class AddEmailState(
    val email: String? = null,
    val otp: String? = null,
    val isLoading: Boolean = false,
    val isEmailCheckPassed: Boolean = false,
    val isOtpSent: Boolean = false,
    val addEmailMode: AddEmailMode = AddEmailMode.ADD,
    val error: AuthException? = null
) {
    companion object {
        /**
         * Shared all-defaults instance: null input and error, false flags, ADD mode.
         */
        val empty = AddEmailState()
    }
}
