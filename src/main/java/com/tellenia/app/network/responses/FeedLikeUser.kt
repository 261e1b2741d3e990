/*
 * Parcelable user record with an id, a username and names, where only last_name may be null.
 */
package com.tellenia.app.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedLikeUser(
        val id: Long,
        val username: String,
        val first_name: String,
        val last_name: String?
) : Parcelable
