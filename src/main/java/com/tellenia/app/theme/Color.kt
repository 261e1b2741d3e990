package com.tellenia.app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Light palette: dark text on a light background, with one blue accent.
val accentBlue = Color(0xFF2F6FED)
val inkBlack = Color(0xFF1E1E1E)
/** Between white and black, so it reads as text on the white background and under black button text. */
val slateBlue = Color(0xFF557999)
val paperWhite = Color(0xFFFFFFFF)
val surfaceLight = Color(0xFFF4F5F7)
val hintGray = Color(0xFF8A8A8E)
val errorBackgroundLight = Color(0xFFFBE3E3)

// Dark palette: light text on a dark background, with a lighter accent.
val accentBlueDark = Color(0xFF6E9BF2)
val inkWhite = Color(0xFFF2F2F2)
val paperBlack = Color(0xFF121212)
val surfaceDark = Color(0xFF1E1E1E)
val hintGrayDark = Color(0xFFA0A0A5)
val errorBackgroundDark = Color(0xFF5C2626)

/** Text of a field in error; the same in both palettes. */
val errorTextColor = Color(0xFFD32F2F)

/** Thin separator lines, such as the two sides of the "or" divider. */
val divider_color = Color(0xFFD9D9D9)

/** Secondary text: placeholders, hints and disabled labels. */
val Colors.textColor: Color
    get() = if (isLight) hintGray else hintGrayDark

/** Titles and labels that stand out from the body text. */
val Colors.titleTextColor: Color
    get() = if (isLight) inkBlack else inkWhite
