/*
 * Holds nullable activity counts parsed from JSON by Gson, with two keys renamed through
 * SerializedName, and passes them between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, because the parcel stores fields only by
 * position.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProgressApiModel (
    val ratings : Int?,
    @SerializedName("watchlisted") val watchListed : Int?,
    val reviews : Int?,
    val followings : Int?,
    @SerializedName("discussion_boards") val discussionBoards : Int?,
    val followers : Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes a single 0 flag; otherwise a 1 flag is followed by the value, so
        // null and 0 stay distinct, e.g. reviews = 5 writes 1, 5.
        if(ratings == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(ratings) }
        if(watchListed == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(watchListed) }
        if(reviews == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(reviews) }
        if(followings == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(followings) }
        if(discussionBoards == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(discussionBoards) }
        if(followers == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(followers) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressApiModel> {
        override fun createFromParcel(parcel: Parcel): ProgressApiModel {
            // Each block reads the flag first and reads a value only when the flag is nonzero,
            // mirroring writeToParcel.
            return ProgressApiModel(
                parcel.run{ if(readInt() == 0) null else readInt() },
                parcel.run{ if(readInt() == 0) null else readInt() },
                parcel.run{ if(readInt() == 0) null else readInt() },
                parcel.run{ if(readInt() == 0) null else readInt() },
                parcel.run{ if(readInt() == 0) null else readInt() },
                parcel.run{ if(readInt() == 0) null else readInt() })
        }

        override fun newArray(size: Int): Array<ProgressApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
