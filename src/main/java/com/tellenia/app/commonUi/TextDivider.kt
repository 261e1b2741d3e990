/*
 * Draws a full-width horizontal rule broken in the middle by the Login_Label_Or string, with a
 * line on each side. The label keeps its own wrapped width, and the two lines share whatever width
 * is left.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.tellenia.app.R
import com.tellenia.app.theme.divider_color

@Composable
fun TextDivider(modifier: Modifier = Modifier){
    // The caller's modifier comes first, so fillMaxWidth and wrapContentHeight are added after
    // anything the caller set.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both dividers have weight 1f, so each gets half the width the label leaves; for example,
        // a 360dp row with a 40dp label gives each 160dp, and after 48dp of padding, 112dp of
        // visible line. CenterVertically overrides the row's Top alignment so the line sits level
        // with the label's middle.
        Divider(
            modifier = Modifier
                .weight(
                    weight = 1f
                )
                .padding(start = 32.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .align(alignment = Alignment.CenterVertically),
            color = divider_color,
            startIndent = 0.dp
        )
        // The 16dp vertical padding makes the label the tallest child, so it sets the row's
        // height.
        Text(
            text = stringResource(id = R.string.Login_Label_Or),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 0.dp, vertical = 16.dp),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        // The padding mirrors the left divider (16dp toward the label, 32dp toward the edge),
        // which keeps the label centred.
        Divider(
            modifier = Modifier
                .weight(
                    weight = 1f
                )
                .padding(start = 16.dp, top = 0.dp, end = 32.dp, bottom = 0.dp)
                .align(alignment = Alignment.CenterVertically),
            color = divider_color,
            startIndent = 0.dp
        )
    }
}
