/*
 * Draws the first password reset step: a drag handle, an uppercased title, a description that
 * includes the email, an error banner that animates in and out, and a send button. It keeps no
 * state, so the caller supplies the error, the loading flag and the click handler.
 */
package com.tellenia.app.fragment.settings.fragments.change_password

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellenia.app.R
import com.tellenia.app.commonUi.ErrorMessage
import com.tellenia.app.commonUi.RoundedButton
import com.tellenia.app.commonUi.TitleText
import com.tellenia.app.fragment.forgotPassword.ui.DescriptionText
import com.tellenia.app.platform.getLocalizedMessage
import com.tellenia.domain.exception.AuthException

@Composable
fun ResetPasswordUi(
    email: String?,
    error: AuthException?,
    isLoading: Boolean,
    onResetPasswordClick: () -> Unit
) {
    // Read once here because the error text comes from getLocalizedMessage on the context, not
    // from stringResource.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The Column aligns children to Start, so this 40 by 5 dp rounded bar needs its own
        // CenterHorizontally alignment to sit centred as the sheet's handle.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(width = 40.dp, height = 5.dp)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(8.dp)
                )
        )

        TitleText(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(R.string.Password_Reset_Title).uppercase()
        )

        // orEmpty makes a null email fill the placeholder with an empty string rather than the
        // text "null".
        DescriptionText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.Password_Mail_Confirmation, email.orEmpty())
        )

        // AnimatedVisibility keeps its content composed while the exit animation runs after error
        // turns null. The fallback to an empty string below therefore keeps the banner fading out
        // without reading a null error.
        AnimatedVisibility(visible = error != null) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                text = if (error != null) context.getLocalizedMessage(error) else ""
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The label comes from the Comments_SendComment resource, and isLoading is passed straight
        // through, so the caller decides when the button shows a spinner.
        RoundedButton(
            text = stringResource(R.string.Comments_SendComment),
            isLoading = isLoading,
            onClick = { onResetPasswordClick() }
        )

        // The 40 dp bottom spacer is larger than the 16 dp gaps above, leaving extra room below
        // the button at the bottom of the sheet.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
