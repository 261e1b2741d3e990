/*
 * Holds one immutable snapshot of the registration form: the raw inputs, progress flags, the
 * current mode and the last error. The validity checks are getters, so they are recomputed from
 * the current fields on every read.
 */
package com.tellenia.app.fragment.register

import android.util.Patterns
import com.tellenia.domain.exception.AuthException

data class CreateAccountState(
    val userName: String? = null,
    val name: String? = null,
    val email: String? = null,
    val password: String? = null,
    val confirmPassword: String? = null,
    val otp: String? = null,
    val isLoading: Boolean = false,
    val isValidationProcessing: Boolean = false,
    val isUsernameCheckPassed: Boolean = false,
    val isOtpSent: Boolean = false,
    val registerMode: RegisterMode = RegisterMode.CREATE_ACCOUNT,
    val error: AuthException? = null,
    val isRegistrationSuccess: Boolean = false,
    val isTermsAndConditionsAgreed : Boolean = false
) {
    val isUserNameValid get() = userName?.isNotEmpty() == true
    val isPasswordEmpty get()= password.isNullOrEmpty()
    /**
     * Needs a non-null password of at least 8 characters, so "abcdefg" fails and "abcdefgh"
     * passes.
     */
    val isPasswordValid get() = password?.isNotEmpty() == true && password.length >= 8

    /**
     * Fails when both values are null, because a non-empty password is checked first.
     */
    val isConfirmPasswordValid get() = password?.isNotEmpty() == true && confirmPassword == password
    /**
     * A null email is matched as an empty string, so the check never throws.
     */
    val isEmailValid get() = Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches()
    companion object {
        // Shared instance with every field left at its default.
        val empty = CreateAccountState()
    }
}
