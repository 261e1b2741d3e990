/*
 * Carries a country's id and optional code and name across Android parcels. The id goes first as
 * an int, then the two strings, in the order the CREATOR reads them back.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class CountryModel(
    val id: Int,
    val code: String? = null,
    val name: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CountryModel> {
        override fun createFromParcel(parcel: Parcel): CountryModel {
            return CountryModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CountryModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
