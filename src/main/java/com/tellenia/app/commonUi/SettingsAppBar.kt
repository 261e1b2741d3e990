package com.tellenia.app.commonUi

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.tellenia.app.R
import com.tellenia.app.model.AppBarActions
import com.tellenia.app.model.AppBarMode

/**
 * Every tap is passed to onAppBarAction instead of being handled here, so the caller decides what Back
 * and Save do.
 */
@Composable
fun SettingsAppBar(
    title: String,
    backgroundColor: Color = MaterialTheme.colors.background,
    mode: AppBarMode,
    isActionEnabled: Boolean,
    onAppBarAction: (AppBarActions) -> Unit,
    elevation: Dp,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = { AppBarTitle(Modifier, title) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = {
                onAppBarAction(AppBarActions.Back)
            }) {
                // Back is shown in every mode and ignores isActionEnabled, so the screen can always
                // be left.
                Icon(
                    painterResource(R.drawable.back_arrow_new),
                    contentDescription = stringResource(R.string.AppBar_Back_Button_Content_Descr)
                )
            }
        },
        actions = {
            when (mode) {
                // EDIT and SAVE both show Save and send AppBarActions.Save; isActionEnabled only
                // disables that button. Any other mode shows no action button.
                AppBarMode.EDIT -> {
                    AppBarActionButton(title = stringResource(R.string.Settings_Save),
                        enabled = isActionEnabled,
                        onClick = {
                            onAppBarAction(AppBarActions.Save)
                        })
                }
                AppBarMode.SAVE -> {
                    AppBarActionButton(title = stringResource(R.string.Settings_Save),
                        enabled = isActionEnabled,
                        onClick = {
                            onAppBarAction(AppBarActions.Save)
                        })
                }
                else -> {

                }
            }
        },
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}
