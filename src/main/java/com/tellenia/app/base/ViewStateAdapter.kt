/*
 * Maps each RatersError case to display text; only WrongCredentials reads a string resource, hence
 * the Context. The when has no else, so a new error case fails compilation here.
 */
package com.tellenia.app.base

import android.content.Context

import com.tellenia.app.R
import com.tellenia.app.network.responses.RatersError

fun RatersError.toHumanResponse(context: Context): String {
    return when( this ) {
        RatersError.NetworkError -> "no internet connection"
        RatersError.EmptyResultError -> "search without suggestion"
        RatersError.WrongCredentials -> context.getString(R.string.Alert_ErrorLogin)
        RatersError.FeedEnd -> "feed end"
        RatersError.FeedEmpty -> "feed empty"
    }
}
