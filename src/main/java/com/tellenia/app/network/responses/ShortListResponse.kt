/*
 * ShortListResponse is a Parcelable data class. writeToParcel writes its six fields in constructor
 * order, and Creator.createFromParcel reads them back in that order; CREATOR exposes the Creator
 * to the framework. hex and icon are nullable but need no presence marker, because writeString and
 * readString carry null themselves.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShortListResponse(
    val id: Long,
    val title: String,
    val poster: String,
    val hex: String? ="000000",
    val icon: String?,
    val count: Int = 0
): Parcelable {
    class Creator : Parcelable.Creator<ShortListResponse> {
        override fun createFromParcel(parcel: Parcel): ShortListResponse {
            // title and poster are read with !!, so a null in either position throws
            // NullPointerException.
            return ShortListResponse(
                parcel.readLong(),
                parcel.readString()!!, // title
                parcel.readString()!!, // poster
                parcel.readString(),   // hex
                parcel.readString(),   // icon
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShortListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortListResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0 // No file descriptors
    }

    /**
     * The "000000" default for hex applies only when the argument is omitted; a null hex written
     * here reads back as null, not as the default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(poster)
        dest.writeString(hex)
        dest.writeString(icon)
        dest.writeInt(count)
    }
}
