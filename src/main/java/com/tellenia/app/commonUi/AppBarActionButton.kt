/*
 * Draws an app bar text button that shows the given title in upper case and calls onClick when
 * tapped while enabled.
 */
package com.tellenia.app.commonUi

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellenia.app.theme.getTextColor

@Composable
fun AppBarActionButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    // Both states use the theme background, so only the text color shows the state: secondary when
    // enabled, the color from getTextColor when disabled. The title is upper-cased, so "save"
    // reads "SAVE".
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.secondary,
            disabledBackgroundColor = MaterialTheme.colors.background,
            disabledContentColor = getTextColor(MaterialTheme.colors)
        ),
        content = {
            Text(
                text = title.uppercase(),
                style = MaterialTheme.typography.body2
            )
        }
    )
}
