/*
 * Draws a back control: an arrow icon followed by the R.string.SignUp_Back label in one row, with
 * the whole row as the click target that calls onClicked. The label color comes from
 * getTitleTextColor on the current Material colors. The preview renders it with a no-op handler.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.tellenia.app.R
import com.tellenia.app.theme.getTitleTextColor

@Composable
fun CloseIconButton(modifier: Modifier = Modifier, onClicked: () -> Unit) {
    // The caller's modifier is applied first, then wrapContentSize, then clickable, so the click
    // area is sized to the icon and text and any outer padding from the caller falls outside it.
    Row(
        modifier = modifier
            .wrapContentSize()
            .clickable(onClick = onClicked),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8 dp horizontal padding spaces the icon from the row start and from the label.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "content description",
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        Text(
            text = stringResource(id = R.string.SignUp_Back),
            modifier = Modifier.wrapContentSize(),
            color = getTitleTextColor(colors = MaterialTheme.colors),
            style = MaterialTheme.typography.body2
        )
    }
}

@Preview
@Composable
fun PreviewCloseButton() {
    CloseIconButton(onClicked = {})
}
