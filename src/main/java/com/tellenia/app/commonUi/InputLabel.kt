package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.tellenia.app.R
import com.tellenia.app.theme.openSans

/**
 * Composable function that displays a label for an input field.
 * This label is used to describe the purpose of the input field.
 *
 * @param modifier Modifier to be applied to the composable
 * @param text The title to be displayed on the label
 */
@Composable
fun InputLabel(
    modifier: Modifier = Modifier,
    text: String
) {
    // Size, weight and font are set here directly, so changes to the theme's typography do not
    // reach this label.
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = colorResource(id = R.color.bottom_menu),
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = openSans
    )
}
