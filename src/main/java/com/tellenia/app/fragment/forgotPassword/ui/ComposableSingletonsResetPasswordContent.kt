/*
 * Keeps one composable lambda on a singleton object, so every reference shares a single instance
 * rather than building a new one.
 */
package com.tellenia.app.fragment.forgotPassword.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.tellenia.app.R
import com.tellenia.app.commonUi.ErrorMessage

// Shared error lambda shown in an AnimatedVisibility block of the reset-password screen
object ComposableSingletonsResetPasswordContentKt {

    /**
     * Draws the invalid-email error at full width, with its text looked up through stringResource
     * on each composition.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.SignUp_Error_EmailInvalid),
        )
    }

}
