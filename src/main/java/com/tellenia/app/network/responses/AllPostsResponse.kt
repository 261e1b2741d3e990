/*
 * Holds a page marker and an optional list of feed items, and parcels them for passing between
 * Android components. The list is written as a presence flag, a count, then each FeedResponseData
 * inline. createFromParcel reads in that same order.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class AllPostsResponse(
    val current_page: String,
    val data: List<FeedResponseData>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(current_page)
        // A null list writes only flag 0, while an empty list writes 1 then a count of 0, so
        // reading brings back null and empty as different values.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { feedResponseData ->
                feedResponseData.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllPostsResponse> {
        override fun createFromParcel(parcel: Parcel): AllPostsResponse {
            return AllPostsResponse(
                current_page = parcel.readString()!!,
                data = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val feedResponseDataList = ArrayList<FeedResponseData>(size)
                    repeat(size) {
                        // Each item is rebuilt by FeedResponseData's own creator, which moves the
                        // parcel position forward to the next item.
                        feedResponseDataList.add(FeedResponseData.CREATOR.createFromParcel(parcel))
                    }
                    feedResponseDataList
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<AllPostsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
