/*
 * Moves one page of review feed items across Android parcels. The page label is a string, and the
 * item list may be null. writeToParcel and the CREATOR must keep the same field order, because a
 * Parcel is read back strictly in sequence.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class AllReviewsResponse(
    val current_page: String,
    val data: List<FeedResponseData>? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<AllReviewsResponse> {
        override fun createFromParcel(parcel: Parcel): AllReviewsResponse {
            // Asserted non-null, so this throws if the parcel holds a null string in this
            // position.
            val currentPage = parcel.readString()!!
            // A leading 0 marks a null list, otherwise the size and the items follow
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<FeedResponseData>(size)
                // Each item reads its own fields inline from the same parcel, in the order
                // FeedResponseData writes them.
                repeat(size) { list.add(FeedResponseData.CREATOR.createFromParcel(parcel)) }
                list
            }
            return AllReviewsResponse(currentPage, data)
        }

        override fun newArray(size: Int): Array<AllReviewsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(current_page)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // A present list writes the flag 1, then its size, then each item; a list of 2 becomes
            // 1, 2, item, item.
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
