/*
 * Draws a string as Material body1 text in the bottom_menu color resource, centered by default.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.tellenia.app.R

@Composable
fun SubTitleText(modifier: Modifier = Modifier, text: String, textAlign: TextAlign = TextAlign.Center) {
    // Because wrapContentSize comes after the caller's modifier, the text keeps its own size and
    // sits centered inside any larger bounds the caller sets.
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = colorResource(id = R.color.bottom_menu),
        style = MaterialTheme.typography.body1,
        textAlign = textAlign
    )
}
