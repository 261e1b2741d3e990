/*
 * Closed set of app bar commands, so a when over it can be exhaustive without an else.
 */
package com.tellenia.app.model

sealed interface AppBarActions {
    object Edit : AppBarActions
    object Save : AppBarActions
    object Close : AppBarActions
    object Back : AppBarActions
}
