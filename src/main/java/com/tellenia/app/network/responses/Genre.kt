/*
 * Pairs a genre id with its name and writes both to a Parcel, id first, so CREATOR can rebuild it.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class Genre(
  val id: Long,
  val name: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Genre> {
    override fun createFromParcel(parcel: Parcel): Genre {
      // Reads follow write order; a null name fails the !! check and throws.
      return Genre(
        parcel.readLong(),
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Genre?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Genre> = Creator()
  }
}
