/*
 * Holds a feed author's id, names, image URL string and pro flag, and copies them through an
 * Android Parcel that the CREATOR field reads back in the same order.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class FeedUser(
  val id: Long,
  val username: String,
  val image: String,
  val first_name: String,
  val last_name: String,
  val pro_active: Boolean
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(username)
    parcel.writeString(image)
    parcel.writeString(first_name)
    parcel.writeString(last_name)
    // Booleans go into the Parcel as 1 or 0; createFromParcel treats any nonzero int as true.
    parcel.writeInt(if (pro_active) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<FeedUser> {
    override fun createFromParcel(parcel: Parcel): FeedUser {
      // Reads must follow writeToParcel's order exactly, and a null string fails its !! check and
      // throws.
      return FeedUser(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<FeedUser?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FeedUser> = Creator()
  }
}
