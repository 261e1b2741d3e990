/*
 * Shows a modal bottom sheet asking the user to verify their email, with a drag handle, an
 * uppercase title, a description, a letter illustration and an OK button. Whether it is visible
 * depends only on the caller's ModalBottomSheetState. Its only outward signal is
 * onConfirmButtonClick. The button does not hide the sheet itself, so a caller that wants it to
 * close must hide the state in that callback.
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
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

@ExperimentalMaterialApi
@Composable
fun ConfirmEmailBottomSheet(modalSheetState: ModalBottomSheetState, onConfirmButtonClick:() -> Unit = {}) {
    // The layout's main content lambda is empty, so the sheet opens over a blank body rather than
    // wrapping the caller's screen.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 0.dp)) {
                Spacer(modifier = Modifier.height(16.dp))
                // Drag handle
                Box(modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(40.dp, 5.dp)
                    .background(
                        color = MaterialTheme.colors.primary,
                        shape = RoundedCornerShape(8.dp)
                    ))

                // Kotlin's uppercase() ignores the device locale, so the title always shows in
                // capitals whatever case the string resource uses.
                TitleText(text = stringResource(id = R.string.SignUp_Verify_Email).uppercase(), modifier = Modifier.padding(top = 36.dp))
                // The space between title and description adds up twice: 16dp from this Spacer
                // plus the description's 16dp top padding, 32dp in total.
                Spacer(modifier = Modifier.height(16.dp))
                DescriptionText(text = stringResource(id = R.string.SignUp_Verify_Email_Desc), modifier = Modifier.padding(top = 16.dp))
                Spacer(modifier = Modifier.height(36.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_letter),
                    contentDescription = "content description",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(36.dp))
                // isLoading is fixed at false, so the button never shows a loading state.
                RoundedButton(
                    onClick = { onConfirmButtonClick() },
                    text = stringResource(R.string.Alert_OK),
                    isLoading = false)
                Spacer(modifier = Modifier.height(40.dp))
            }
        },
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetBackgroundColor = MaterialTheme.colors.background
    ) {
    }
}
