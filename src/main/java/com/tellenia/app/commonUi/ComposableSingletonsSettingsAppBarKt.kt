/*
 * Keeps one composable lambda drawing a back-arrow icon, created once on a singleton object and
 * reused.
 */
package com.tellenia.app.commonUi

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.tellenia.app.R

@Suppress("ClassNaming")
internal object ComposableSingletonsSettingsAppBarKt {
    /**
     * The description is read from a string resource, and the tint uses onBackground to set it
     * apart from the background.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = stringResource(R.string.content_description_back_btn),
            tint = MaterialTheme.colors.onBackground
        )
    }
}
