package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Displays an error message in a text composable with customizable styling.
 *
 * This function renders a red-colored text message with a specified alignment and padding.
 * It is typically used to inform the user of an error in the UI.
 *
 * @param modifier Modifier to be applied to the text composable.
 * @param text The error message to be displayed.
 * @param textAlign The alignment of the text within the composable, default is [TextAlign.Start].
 * @param paddingStart The padding applied to the start of the text composable, default is 32.dp.
 */
@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    paddingStart: Dp = 32.dp
) {
    // The caller's modifier comes first. Padding after fillMaxWidth insets the text inside the
    // full width, which leaves textAlign room to act. The colour stays red under any theme.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = paddingStart, top = 16.dp),
        color = Color.Red,
        textAlign = textAlign,
        style = MaterialTheme.typography.body1
    )
}
