/*
 * Holds one composable lambda that renders LoginUiContent with no arguments.
 */
package com.tellenia.app.fragment.email_login.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsEmailLoginUiKt {
    val lambda1: @Composable () -> Unit = { LoginUiContent() }
}
