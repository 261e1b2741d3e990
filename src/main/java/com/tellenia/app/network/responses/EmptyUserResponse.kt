/*
 * Parcelable user record with a fixed id and a mutable username; image defaults to null.
 */
package com.tellenia.app.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmptyUserResponse(
        val id: Long,
        var username: String,
        var image: String? = null
) : Parcelable
