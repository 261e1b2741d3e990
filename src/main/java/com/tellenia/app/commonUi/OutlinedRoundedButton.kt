/*
 * Draws a full-width outlined button with one line of centered text that ellipsizes when too long.
 * The disabled state is shown by dimming both the border and the text with ContentAlpha.disabled,
 * while the fill stays the theme background.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Full-width outlined button with fully rounded corners and a single line of centered text. */
@Composable
fun OutlinedRoundedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: String,
    // color of the border
    borderColor: Color = MaterialTheme.colors.secondary,
    textColor: Color = MaterialTheme.colors.secondary,
    textStyle: TextStyle = MaterialTheme.typography.subtitle1,
    icon: Icons? = null,
    paddingHorizontal: Dp = 8.dp,
    isEnabled: Boolean = true,
    // corner radius; without it the ends are fully round
    cornerRadius: Dp? = null,
) {
    // Padding comes after fillMaxWidth, so the button spans the full width and then is inset by
    // paddingHorizontal on each side, 8dp by default.
    val buttonModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = paddingHorizontal, vertical = 0.dp)

    // The integer 50 is a percentage of the shorter side, so a 40dp tall button gets a 20dp radius
    // and semicircular ends.
    val buttonShape = if (cornerRadius != null) RoundedCornerShape(cornerRadius) else RoundedCornerShape(50)
    // The border is always 1dp wide; only its alpha changes, dropping to ContentAlpha.disabled
    // when isEnabled is false.
    val borderStroke = BorderStroke(width = 1.dp, color = borderColor.copy(alpha = if (isEnabled) 1f else ContentAlpha.disabled))

    // The disabled background equals the enabled one, so disabling leaves the fill unchanged and
    // only the alpha changes show it.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground,
        disabledBackgroundColor = MaterialTheme.colors.background
    )

    OutlinedButton(
        modifier = buttonModifier,
        onClick = onClick,
        enabled = isEnabled,
        shape = buttonShape,
        border = borderStroke,
        colors = buttonColors
    ) {
        // Sets the content alpha that the Text below reads back, picking high or disabled from
        // isEnabled.
        CompositionLocalProvider(
            LocalContentAlpha provides if (isEnabled) ContentAlpha.high else ContentAlpha.disabled
        ) {
            Text(
                text = text,
                modifier = Modifier.wrapContentSize().padding(horizontal = 0.dp, vertical = 8.dp),
                color = textColor.copy(alpha = LocalContentAlpha.current),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}
