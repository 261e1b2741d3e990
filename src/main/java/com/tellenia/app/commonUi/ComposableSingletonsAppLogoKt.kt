/*
 * Keeps one composable lambda that draws the app logo, created once as a val on a singleton object
 * and reused.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tellenia.app.R

@Suppress("ClassNaming")
internal object ComposableSingletonsAppLogoKt {
    /**
     * Fills all the space its parent offers, inset by 8 dp per side.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Image(
            painterResource(id = R.drawable.ic_raters_app),
            "Logo",
            Modifier.fillMaxSize().padding(8.dp)
        )
    }
}
