/*
 * Holds a popup's visibility, horizontal alignment and top flag as Compose state, so composables
 * reading them recompose whenever one changes.
 */
package com.tellenia.app.commonUi

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

class PopupState(isVisible: Boolean = false) {
    var horizontalAlignment: Alignment.Horizontal by mutableStateOf(Alignment.CenterHorizontally)
    var isTop: Boolean by mutableStateOf(false)
    var isVisible by mutableStateOf(isVisible)
}
