/*
 * Carries six integer counters and makes them Parcelable by hand. A Parcel stores unlabeled values
 * that are read back in sequence, so writeToParcel and the CREATOR companion must list the fields
 * in the same order.
 */
package com.tellenia.app.model

import android.os.Parcel
import android.os.Parcelable

data class ProgressModel(
    val ratings: Int,
    val watchListed: Int,
    val reviews: Int,
    val followings: Int,
    val discussionBoards: Int,
    val followers: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ratings)
        parcel.writeInt(watchListed)
        parcel.writeInt(reviews)
        parcel.writeInt(followings)
        parcel.writeInt(discussionBoards)
        parcel.writeInt(followers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressModel> {
        /**
         * Reads the six ints by position, ratings first and followers last, mirroring
         * writeToParcel; UserStatusByLevelModel calls this directly partway through its own
         * parcel.
         */
        override fun createFromParcel(parcel: Parcel): ProgressModel {
            return ProgressModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProgressModel?> {
            return arrayOfNulls(size)
        }
    }
}
