/*
 * Renders a settings input label in the theme's titleTextColor, at 13sp Normal weight in openSans.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.tellenia.app.theme.openSans
import com.tellenia.app.theme.titleTextColor

/**
 * Unlike SettingsCardHeader, it does not fill the row width, so its width comes from the passed
 * modifier.
 */
@Composable
fun SettingsInputLabel(modifier: Modifier = Modifier, text: String) {
    // Text beyond two lines is cut off with an ellipsis, so a long label does not grow taller.
    Text(
        text = text,
        modifier = modifier
            .wrapContentHeight(),
        color = MaterialTheme.colors.titleTextColor,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = openSans,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
