/*
 * Keeps one composable lambda drawing a close icon, created once on a singleton object and shared
 * by callers.
 */
package com.tellenia.app.commonUi

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tellenia.app.R
import com.tellenia.app.theme.getTextColor

@Suppress("ClassNaming")
internal object ComposableSingletonsOutlinedInputTextKt {
    /**
     * The tint is read from the current MaterialTheme colors on each composition, so it follows
     * theme changes.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            tint = getTextColor(colors = MaterialTheme.colors)
        )
    }
}
