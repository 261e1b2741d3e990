/*
 * Provides pill-shaped text inputs built on BasicTextField, each with a Material outlined or
 * filled decoration. OutlinedInputText turns a nullable value into a string, adds side padding and
 * hands everything to RoundedOutlinedTextField. SettingsInputTextField is a separate variant with
 * a filled decoration and an optional clear button. Both fields are controlled: they show only the
 * value the caller passes back, and each edit is cut to a length limit before it reaches the
 * caller's callback. In each field one remembered interaction source links the text field to its
 * decoration, so focus and press state reach the border and colours.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellenia.app.R
import com.tellenia.app.theme.montserrat
import com.tellenia.app.theme.textColor

/**
 * A null value becomes an empty string, so the field starts blank. The default keyboard is the
 * email type with a Next action, so other kinds of input must pass their own options. All other
 * settings keep RoundedOutlinedTextField's defaults, including the 50-character cap.
 */
@Composable
fun OutlinedInputText(
	modifier: Modifier = Modifier,
	value: String?,
	onValueChange: (String) -> Unit,
	placeholder: String,
	isError: Boolean,
	errorMessage: String,
	keyboardOptions : KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
) {
    // Padding is applied to the caller's modifier before the inner fillMaxWidth and background.
    // The field therefore fills the width minus 16dp on each side, and its fill does not cover the
    // padding.
    RoundedOutlinedTextField(
        modifier = modifier.padding(horizontal = 16.dp),
        text = value ?: "",
        onTextChange = { newValue -> onValueChange(newValue) },
        placeholder = placeholder,
        isError = isError,
		errorMessage = errorMessage,
		keyboardOption = keyboardOptions
    )
}


/**
 * Draws an outlined field with fully rounded ends. The caller owns the text, and the field only
 * reports changes, capped at lengthLimit characters.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RoundedOutlinedTextField(
	modifier: Modifier = Modifier,
	text: String,
	onTextChange: (String) -> Unit,
	placeholder : String,
	isError: Boolean = false,
	visualTransformation: VisualTransformation = VisualTransformation.None,
	errorMessage: String = "",
	keyboardOption: KeyboardOptions = KeyboardOptions.Default,
	keyboardActions: KeyboardActions = KeyboardActions.Default,
	trailingIcon: @Composable (() -> Unit)? = null,
	maxLines : Int = 1,
	lengthLimit : Int = 50,
	singleLine : Boolean = true,
	enabled : Boolean = true
) {
	val borderColor = MaterialTheme.colors.primary
	// An error tints the whole fill with the theme error colour rather than only the border.
	val background = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.background

	// One colour set feeds the background, cursor, decoration box and border box. Focused and
	// unfocused borders both use the primary colour, so focus alone does not change the outline.
	val colors =
		TextFieldDefaults.outlinedTextFieldColors(
			textColor = MaterialTheme.colors.primary,
			backgroundColor = background,
			focusedBorderColor = borderColor,
			unfocusedBorderColor = borderColor,
			placeholderColor = MaterialTheme.colors.textColor
		)

	val textStyle = TextStyle(
		color = MaterialTheme.colors.onBackground,
		fontSize = 14.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = montserrat
	)
	// The 50 is a percentage of the shorter side. With the 40dp minimum height, each corner radius
	// is 20dp, which gives fully rounded ends.
	val shape = RoundedCornerShape(50)
	// Remembered so the same source survives recomposition. It is shared by the text field,
	// decoration box and border box so they agree on focus state.
	val interactionSource = remember { MutableInteractionSource() }

   // For example, with the default limit of 50, pasting 60 characters passes only the first 50 to
   // onTextChange. The background uses the same shape as the border, so the fill stays inside the
   // rounded corners.
   BasicTextField(
            value = text,
            // Input longer than lengthLimit is cut off
            onValueChange = { onTextChange.invoke(it.take(lengthLimit)) },
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = colors.backgroundColor(enabled).value,
                    shape = shape
                )
                .defaultMinSize(
					minWidth = TextFieldDefaults.MinWidth,
                    minHeight = 40.dp
                ),
			enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
			keyboardOptions = keyboardOption,
			keyboardActions = keyboardActions,
			singleLine = singleLine,
			maxLines = maxLines,
			visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor(isError).value)
        ) { innerTextField ->

		TextFieldDefaults.OutlinedTextFieldDecorationBox(
			text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = false,
			visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            placeholder = {
                Text(
                    text = placeholder,
                    style = textStyle.copy(color = MaterialTheme.colors.textColor)
                )
            },
            trailingIcon = trailingIcon,
            colors = colors,
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
            border = {
                TextFieldDefaults.BorderBox(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape,
                    focusedBorderThickness = 1.dp
                )
            })
    }
}

/**
 * A settings variant with a filled decoration and no outline, a 64-character default cap and an
 * optional trailing clear button. It shows one line whatever singleLine is set to.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsInputTextField(
	modifier: Modifier = Modifier,
	value: String,
	onValueChange: (String) -> Unit,
	placeholder : String,
	isError: Boolean = false,
	lengthLimit : Int = 64,
	singleLine : Boolean = true,
	enabled : Boolean = true,
	isClearTextFieldIconVisible: Boolean,
	keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
	cleatTextFieldImeIconClicked : () -> Unit
) {
	// Built as a lambda so it can be passed as trailingIcon only when isClearTextFieldIconVisible
	// is true. Tapping it only calls cleatTextFieldImeIconClicked, so clearing the value is up to
	// that callback.
	val clearIcon = @Composable {
		IconButton(
			onClick = { cleatTextFieldImeIconClicked() },
			modifier = Modifier.padding(horizontal = 4.dp),
			content = {
				Icon(
					painter = painterResource(id = R.drawable.ic_clear_icon),
					contentDescription = null,
					tint = Color.Black,
					modifier = Modifier
						.width(24.dp)
						.height(24.dp)
				)
			}
		)
	}

	val borderColor = MaterialTheme.colors.primary
	val background = MaterialTheme.colors.background
	// Unlike the rounded field, an error here changes the text colour in the colour set, while the
	// fill stays the theme background.
	val inputTextColor = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.primary

	val colors =
		TextFieldDefaults.outlinedTextFieldColors(
			textColor = inputTextColor,
			backgroundColor = background,
			focusedBorderColor = borderColor,
			unfocusedBorderColor = borderColor,
			placeholderColor = MaterialTheme.colors.textColor
		)

	val textStyle = TextStyle(
		color = MaterialTheme.colors.onBackground,
		fontSize = 14.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = montserrat
	)
	val shape = RoundedCornerShape(50)
	// Shared by the text field and decoration box so the decoration follows focus and press state,
	// and kept across recompositions.
	val interactionSource = remember { MutableInteractionSource() }

	// There is no fillMaxWidth here, so width comes from the caller's modifier, with the
	// TextFieldDefaults minimum width as a floor. maxLines is fixed at 1, and the placeholder is
	// also held to one line.
	BasicTextField(
		value = value,
		// Input longer than lengthLimit is cut off
		onValueChange = { onValueChange.invoke(it.take(lengthLimit)) },
		modifier = modifier
			.background(
				color = colors.backgroundColor(enabled).value,
				shape = shape
			)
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
		interactionSource = interactionSource,
		cursorBrush = SolidColor(colors.cursorColor(isError).value)
	) { innerTextField ->
		TextFieldDefaults.TextFieldDecorationBox(
			value,
			innerTextField = innerTextField,
			enabled = enabled,
			singleLine = false,
			visualTransformation = VisualTransformation.None,
			interactionSource = interactionSource,
			isError = isError,
			placeholder = {
				Text(
					text = placeholder,
					style = textStyle.copy(color = MaterialTheme.colors.textColor),
					maxLines = 1
				)
			},
			trailingIcon = if (isClearTextFieldIconVisible) clearIcon else null,
			colors = colors,
			contentPadding = PaddingValues(
				horizontal = 16.dp,
				vertical = 12.dp
			)
		)
	}
}
