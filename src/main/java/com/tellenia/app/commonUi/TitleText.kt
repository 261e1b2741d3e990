/*
 * Renders a full-width heading in the theme's h3 style and titleTextColor, inset 16dp from each
 * side, aligned to the start unless the caller passes another TextAlign.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.tellenia.app.theme.titleTextColor

@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start
) {
    // The caller's modifier is applied before fillMaxWidth and padding, so any padding the caller
    // sets lies outside the 16dp inset.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        color = MaterialTheme.colors.titleTextColor,
        style = MaterialTheme.typography.h3,
        textAlign = textAlign
    )
}
