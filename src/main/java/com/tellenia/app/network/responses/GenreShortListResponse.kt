/*
 * Holds a genre's id, emoji, name and count, and copies them through a Parcel in that order for
 * the CREATOR field to rebuild.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class GenreShortListResponse(
  val id: Long,
  val emoji: String,
  val name: String,
  val count: Int = 0
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(emoji)
    parcel.writeString(name)
    parcel.writeInt(count)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<GenreShortListResponse> {
    override fun createFromParcel(parcel: Parcel): GenreShortListResponse {
      // Fields are read back in write order; a null emoji or name fails its !! check and throws.
      return GenreShortListResponse(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<GenreShortListResponse?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GenreShortListResponse> = Creator()
  }
}
