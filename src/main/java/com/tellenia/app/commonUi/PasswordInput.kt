package com.tellenia.app.commonUi

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.tellenia.app.R
import com.tellenia.app.theme.errorTextColor
import com.tellenia.app.theme.getTextColor

/**
 * A null password is shown as an empty field. A null errorMessage falls back to the
 * Alert_ErrorLogin string. By default the keyboard is set for password input and its action key is
 * Done.
 */
@Composable
fun PasswordInput(
    modifier: Modifier = Modifier,
    password: String?,
    onTextChanged: (String) -> Unit,
    errorMessage: String?,
    isError: Boolean,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    ),
    hint: String = stringResource(R.string.Password_Placeholder)
) {
    // rememberSaveable keeps the show/hide choice across recomposition and saved-state restore.
    // Each PasswordInput instance has its own flag.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // The caller's modifier is passed on with 16dp of horizontal padding added after it.
    RoundedOutlinedTextField(
        modifier.padding(horizontal = 16.dp),
        password ?: "",
        { newPassword -> onTextChanged(newPassword) },
        hint,
        isError,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(
            '\u25cf'
        ),
        errorMessage = errorMessage ?: stringResource(R.string.Alert_ErrorLogin),
        keyboardOption = keyboardOptions,
        trailingIcon = {
            IconButton(onClick = { passwordVisible = !passwordVisible }, modifier = Modifier.padding(horizontal = 4.dp)) {
                // The "show" drawable appears while the text is visible and the "hide" drawable
                // while it is masked. Both are tinted with the theme text color.
                if (passwordVisible)
                    Icon(
                        painter = painterResource(id = R.drawable.ic_show_pass),
                        contentDescription = "",
                        tint = getTextColor(MaterialTheme.colors)
                    )
                else
                    Icon(
                        painter = painterResource(id = R.drawable.ic_hide_pass),
                        contentDescription = "",
                        tint = getTextColor(MaterialTheme.colors)
                    )
            }
        },
    )
}

/**
 * A controlled field: it displays value exactly as given and reports edits through onValueChange.
 * By default the keyboard action key is Next, so it suits forms where another field follows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholderText: String,
    isError: Boolean = false,
    lengthLimit: Int = 64,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Next
    )
) {
    // Like PasswordInput, visibility starts false and is saved with rememberSaveable.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    // Focused and unfocused borders use the same primary color, so the border color does not
    // change with focus.
    val borderColor = MaterialTheme.colors.primary

    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        textColor = if (isError) errorTextColor else MaterialTheme.colors.primary,
        focusedBorderColor = borderColor,
        unfocusedBorderColor = borderColor,
        placeholderColor = getTextColor(MaterialTheme.colors)
    )
    // Entered text uses h5 in errorTextColor when isError, otherwise onBackground. The placeholder
    // reuses this style with only its color replaced.
    val textStyle = MaterialTheme.typography.h5.copy(color = if (isError) errorTextColor else MaterialTheme.colors.onBackground)
    // The same remembered source goes to both BasicTextField and the decoration box, so the
    // decoration sees the field's focus and press state.
    val interactionSource = remember { MutableInteractionSource() }

    // The same transformation goes to both the field and the decoration box, so both treat the
    // text the same way.
    val visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(
        '\u25cf'
    )

    // With the default lengthLimit of 64, pasting 70 characters reports only the first 64. A value
    // longer than the limit that the caller sets directly is still displayed in full until the
    // next edit.
    BasicTextField(
        value = value,
        // Input longer than lengthLimit is cut off before it is reported
        onValueChange = { onValueChange(it.take(lengthLimit)) },
        modifier = modifier
            .background(colors.backgroundColor(enabled).value)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = 40.dp
            ),
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = 1,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = false,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = { Text(placeholderText, style = textStyle.copy(color = getTextColor(MaterialTheme.colors))) },
                trailingIcon = {
                    IconButton(onClick = { passwordVisible = !passwordVisible }, modifier = Modifier.padding(horizontal = 4.dp)) {
                        // Same icon choice as PasswordInput. Tapping the icon flips the flag,
                        // which rebuilds visualTransformation on the next recomposition.
                        if (passwordVisible)
                            Icon(
                                painterResource(id = R.drawable.ic_show_pass),
                                contentDescription = "",
                                tint = getTextColor(MaterialTheme.colors)
                            )
                        else
                            Icon(
                                painterResource(id = R.drawable.ic_hide_pass),
                                contentDescription = "",
                                tint = getTextColor(MaterialTheme.colors)
                            )
                    }
                },
                colors = colors,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
            )
        }

    )
}
