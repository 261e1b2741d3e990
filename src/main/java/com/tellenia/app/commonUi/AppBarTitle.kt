/*
 * Shows a one-line app bar title that spans the full width, is centred by default, and uses the
 * theme's h4 style with the color from getTitleTextColor.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.tellenia.app.theme.getTitleTextColor

@Composable
fun AppBarTitle(
    modifier: Modifier = Modifier,
    title: String,
    textAlign: TextAlign = TextAlign.Center
) {
    // The caller's modifier comes first, so fillMaxWidth, wrapContentHeight and the 8 dp
    // horizontal padding are chained after it. A title too long for one line is cut short with an
    // ellipsis.
    Text(
        text = title,
        modifier = modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 8.dp),
        color = getTitleTextColor(MaterialTheme.colors),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.h4
    )
}
