/*
 * Renders a full-width, pill-shaped Material button that shows a single-line label, or a spinner
 * while isLoading is true. The caller's modifier is extended with full width and horizontal
 * padding, and the button gets theme secondary colors and zero resting elevation. Clicks pass
 * through a remembered wrapper that drops them during loading.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RoundedButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        text: String,
        isLoading: Boolean,
        textStyle: TextStyle = MaterialTheme.typography.subtitle1,
        horizontalPadding: Dp = 16.dp,
) {

    // The 50 is a percentage of the shorter side, so both ends round into semicircles whatever the
    // button height.
    val shape = RoundedCornerShape(50)
    // The caller's modifier comes first in the chain, so its entries apply before these. With the
    // default 16.dp, the button is inset 16dp on each side, leaving the container width minus
    // 32dp.
    val buttonPadding = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = horizontalPadding)

    val colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            contentColor = MaterialTheme.colors.onSecondary
    )

    // Only the resting elevation is set here; other states keep the library's defaults.
    val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)

    // Clicks are ignored while loading
    val onButtonClicked = remember(isLoading, onClick) {
        {
            // The remember keys rebuild this lambda whenever isLoading or onClick changes, so
            // the check never reads a stale flag.
            if (!isLoading) {
                onClick()
            }
        }
    }

    Button(
            onClick = onButtonClicked,
            modifier = buttonPadding,
            elevation = elevation,
            shape = shape,
            colors = colors
    ) {
        // put this text in center
        if (isLoading) {
            // The spinner color is fixed white rather than following the theme's onSecondary
            // content color.
            CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    strokeWidth = 2.dp,
                    color = Color.White
            )
        } else {
            // maxLines = 1 with Ellipsis cuts long labels short with an ellipsis instead of making
            // the button taller.
            Text(
                    text = text,
                    modifier = Modifier
                            .wrapContentSize()
                            .padding(vertical = 8.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
            )
        }
    }
}
