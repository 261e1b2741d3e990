package com.tellenia.app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColorPalette = lightColors(
    primary = inkBlack,
    primaryVariant = Color(0xFF000000),
    secondary = accentBlue,
    secondaryVariant = Color(0xFF1F57C3),
    background = paperWhite,
    surface = surfaceLight,
    error = errorBackgroundLight,
    onPrimary = paperWhite,
    onSecondary = paperWhite,
    onBackground = slateBlue,
    onSurface = inkBlack,
    onError = inkBlack
)

private val DarkColorPalette = darkColors(
    primary = inkWhite,
    primaryVariant = Color(0xFFFFFFFF),
    secondary = accentBlueDark,
    secondaryVariant = accentBlue,
    background = paperBlack,
    surface = surfaceDark,
    error = errorBackgroundDark,
    onPrimary = paperBlack,
    onSecondary = paperBlack,
    onBackground = inkWhite,
    onSurface = inkWhite,
    onError = inkWhite
)

/**
 * The app's Material theme for Compose screens: the dark palette follows the system setting
 * unless [darkTheme] is given, and the typography is [Typography].
 */
@Composable
fun RatersTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) DarkColorPalette else LightColorPalette,
        typography = Typography,
        content = content
    )
}

/** Secondary text colour of the given palette, the same as [Colors.textColor]. */
fun getTextColor(colors: Colors): Color = colors.textColor

/** Title colour of the given palette, the same as [Colors.titleTextColor]. */
fun getTitleTextColor(colors: Colors): Color = colors.titleTextColor
