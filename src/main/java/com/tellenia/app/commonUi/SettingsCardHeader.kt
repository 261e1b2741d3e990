package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.tellenia.app.theme.montserrat

/**
 * Takes the full row width whatever the text length. It uses the theme's primary colour at 12sp
 * SemiBold.
 */
@Composable
fun SettingsCardHeader(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        color = MaterialTheme.colors.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = montserrat
    )
}
