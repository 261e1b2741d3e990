/*
 * Carries one comment, with its optional translated text, language, timestamp, author and flags,
 * across Android parcels. writeToParcel and the CREATOR must list the fields in the same order,
 * since a parcel is read sequentially.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class CommentResponse(
    val id: Long,
    var comment: String? = null,
    var comment_native: String? = null,
    val native_lang: String = "",
    val created_at: Long,
    val user: FeedUser,
    val pro_active: Boolean = false,
    var liked: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CommentResponse> {
        override fun createFromParcel(parcel: Parcel): CommentResponse {
            return CommentResponse(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                FeedUser.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommentResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(comment)
        parcel.writeString(comment_native)
        parcel.writeString(native_lang)
        parcel.writeLong(created_at)
        user.writeToParcel(parcel, flags)
        parcel.writeInt(if (pro_active) 1 else 0)
        parcel.writeInt(if (liked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
