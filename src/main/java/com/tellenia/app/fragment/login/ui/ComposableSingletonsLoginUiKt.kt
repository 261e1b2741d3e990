/*
 * Holds one shared composable lambda that renders the login content in its empty state.
 */
package com.tellenia.app.fragment.login.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsLoginUiKt {
    val `lambda-1`: @Composable () -> Unit = {
        LoginUiContent(loginState = LoginState.empty)
    }
}
