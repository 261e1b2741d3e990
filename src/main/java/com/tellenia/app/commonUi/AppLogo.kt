/*
 * Renders the app logo drawable in a 60 dp card with 16 dp rounded corners, the theme background
 * color and a 10 dp elevation shadow.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tellenia.app.R

@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    // size(60.dp) is chained after the caller's modifier. The image wraps its own size inside the
    // card, and accessibility services read its content description.
    Card(
        modifier = modifier.size(60.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.background,
        elevation = 10.dp,
        content = {
            Image(
                painterResource(R.drawable.ic_app_logo),
                contentDescription = "App's Logo",
                modifier = Modifier.wrapContentSize()
            )
        }
    )
}
