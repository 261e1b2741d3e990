/*
 * Names the app bar's current state: idle, editing or saving.
 */
package com.tellenia.app.model

enum class AppBarMode {
    IDLE,
    EDIT,
    SAVE,
}
