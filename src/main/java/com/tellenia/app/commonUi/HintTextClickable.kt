package com.tellenia.app.commonUi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.tellenia.app.R

/**
 * Composable function that displays a clickable text.
 * This text can be used to display a hint or description text, such as "Forgot your password?"
 *
 * @param modifier Modifier to be applied to the composable
 * @param text The text to be displayed on the button
 * @param onClick The action to perform when the button is clicked
 */
@Composable
fun HintTextClickable(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The caller's modifier comes first. Because clickable follows wrapContentSize, taps register
    // only within the text's own bounds.
    Text(
        text = text,
        modifier = modifier
            .wrapContentSize()
            .clickable { onClick() },
        color = colorResource(id = R.color.blue_follow_button),
        style = MaterialTheme.typography.body1
    )
}
