/*
 * Holds two composable lambdas on a singleton object, so every reference gets the same instance;
 * each draws a full-width ErrorMessage whose text is looked up from string resources during
 * composition.
 */
package com.tellenia.app.fragment.forgotPassword.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.tellenia.app.R
import com.tellenia.app.commonUi.ErrorMessage

// Shared error lambdas shown in AnimatedVisibility blocks of the create-new-password screen
object ComposableSingletonsCreateNewPasswordContentKt {

    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility
     * content; it shows the leak-password error.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.SignUp_Error_LeakPassword),
        )
    }

    /**
     * This has the same layout as lambda_1 and differs only in its resource, the confirm-password
     * mismatch error.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.SignUp_Error_ConfirmPasswordNotMatch),
        )
    }

}
