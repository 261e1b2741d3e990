/*
 * Carries a cinema's name, poster and link across Android parcels. writeToParcel writes the three
 * strings in the same order that the CREATOR reads them back.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

class Cinema(
    val name: String,
    val poster: String,
    val cinema_link: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Cinema> {
        override fun createFromParcel(parcel: Parcel): Cinema {
            // Each readString is asserted non-null, so a null string in the parcel throws instead
            // of building a Cinema.
            return Cinema(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Cinema?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(poster)
        parcel.writeString(cinema_link)
    }

    override fun describeContents(): Int {
        return 0
    }
}
