/*
 * Draws a full-width, pill-shaped outlined button holding an optional icon and a label, or a
 * spinner while the caller reports loading. The caller owns isLoading, and a remembered wrapper
 * drops presses during loading.
 */
package com.tellenia.app.commonUi

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RoundedOutlinedButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int? = null,
    backgroundColor: Color = Color.White,
    borderColor: Color = Color.Gray,
    textColor: Color = Color.Black,
    progressBarColor: Color = Color.White,
    isLoading: Boolean,
    onClick: () -> Unit,
    iconColor: Color? = null,
) {
    // RoundedCornerShape takes a percentage here, so 50 rounds each corner by half the shorter
    // side; a 48dp-tall button gets 24dp corners and fully round ends.
    val shape = RoundedCornerShape(50)

    // Clicks are ignored while the progress indicator is shown
    val onButtonClick = remember(isLoading, onClick) {
        {
            // isLoading is one of the remember keys, so the lambda is rebuilt each time it
            // changes; without that key the wrapper would keep the first value it saw.
            if (!isLoading) {
                onClick()
            }
        }
    }

    // The padding comes after fillMaxWidth, so the outline sits 16dp inside each edge of the
    // available width.
    OutlinedButton(
        onClick = onButtonClick,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        shape = shape,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
        ),
    ) {
        // The spinner replaces both the icon and the label, so no text is shown during loading.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = progressBarColor,
                strokeWidth = 2.dp,
            )
        } else {
            // The icon is decorative, so it has no content description; the text carries the
            // meaning.
            // Without iconColor the icon keeps its own colours.
            iconRes?.let {
                Image(
                    painter = painterResource(id = it),
                    modifier = Modifier.size(18.dp),
                    contentDescription = null,
                    colorFilter = iconColor?.let { color -> ColorFilter.tint(color) },
                )
            }
            // The 8dp padding also keeps the label away from the icon when one is given.
            Text(
                text = text,
                modifier = Modifier.padding(8.dp),
                color = textColor,
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
}
