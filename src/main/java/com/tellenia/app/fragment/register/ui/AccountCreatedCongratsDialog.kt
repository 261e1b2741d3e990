/*
 * Renders a stateless success panel: a centred bar, an uppercase title, a message, an image and an
 * OK button stacked in a full-width column. The only interaction is the button, which forwards its
 * click to onConfirmButtonClick; the default lambda does nothing, so a caller that omits it gets a
 * button with no effect.
 */
package com.tellenia.app.fragment.register.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.tellenia.app.R
import com.tellenia.app.commonUi.RoundedButton
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.forgotPassword.ui.DescriptionText

@Composable
fun AccountCreatedCongratsDialog(onConfirmButtonClick: () -> Unit = {}) {
    // The column fills the width but wraps its height, so the panel is only as tall as its
    // content, and the 16 dp side padding applies to every child.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 16.dp)) {

        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .size(width = 40.dp, height = 5.dp)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(8.dp)
                )
        )

        TitleText(
            modifier = Modifier.padding(top = 36.dp),
            text = stringResource(R.string.SignUp_Verify_Success).uppercase(),
        )

        // With the description's own 16 dp top padding, this leaves 32 dp between the title and
        // the message.
        Spacer(modifier = Modifier.height(16.dp))

        DescriptionText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.SignUp_Verify_Success_Message)
        )

        Spacer(modifier = Modifier.height(36.dp))

        Image(
            painter = painterResource(
                id = R.drawable.image_congrats_new_profile
            ), contentDescription = "content description",
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .fillMaxWidth()
                .wrapContentHeight()
        )

        Spacer(modifier = Modifier.height(36.dp))

        // isLoading is fixed to false, so this panel never asks the button to show a loading
        // state.
        RoundedButton(
            onClick = onConfirmButtonClick,
            text = stringResource(R.string.Alert_OK),
            isLoading = false
        )

        Spacer(modifier = Modifier.height(40.dp))
    }
}
