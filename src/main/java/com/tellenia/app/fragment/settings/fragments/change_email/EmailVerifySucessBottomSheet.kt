/*
 * Lays out a stateless success panel as a full-width column: a small handle bar, an uppercase
 * title, a description, a congratulation image and a continue button, separated by fixed spacers.
 * Its only output is the confirm callback, which defaults to doing nothing, so a caller may omit
 * it.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
fun EmailVerifySuccessBottomSheet(
    onConfirmButtonClick: () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // A 40 by 5 dp rounded bar in the primary colour, centred by its own align even though the
        // column aligns children to the start.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(width = 40.dp, height = 5.dp)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(8.dp)
                )
        )
        // The 36 dp top padding follows the 16 dp spacer, so the title starts 52 dp below the bar.
        // The text is uppercased after lookup, so the resource can keep normal case.
        TitleText(
            modifier = Modifier.padding(top = 36.dp), text = stringResource(id = R.string.SignUp_Verify_Success).uppercase()
        )
        // This spacer and the description's 16 dp top padding give 32 dp between title and
        // description.
        Spacer(modifier = Modifier.height(16.dp))
        DescriptionText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.Settings_Email_Verify_Success_Message)
        )
        Spacer(modifier = Modifier.height(36.dp))
        // Fills the width and takes its height from the drawable, centred like the bar.
        Image(
            painter = painterResource(id = R.drawable.image_congrats_new_profile),
            contentDescription = "content description",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .wrapContentHeight()
        )
        Spacer(modifier = Modifier.height(36.dp))
        // Never shows a loading state; a click only forwards to onConfirmButtonClick.
        RoundedButton(
            onClick = { onConfirmButtonClick() },
            text = stringResource(id = R.string.SignUp_Action_Continue),
            isLoading = false
        )
        // Bottom gap under the button, ending a column whose height wraps its content.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
