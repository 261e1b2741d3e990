/*
 * Holds one rating's id, score, optional description and created_at text, and copies them through
 * a Parcel for the CREATOR field to rebuild.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class MyRating(
  val id: Long,
  val description: String? = null,
  val rating: Double,
  val created_at: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(description)
    parcel.writeDouble(rating)
    parcel.writeString(created_at)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<MyRating> {
    override fun createFromParcel(parcel: Parcel): MyRating {
      // No !! is used because description and created_at may be null; reads match write order,
      // with the double between the two strings.
      return MyRating(
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<MyRating?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MyRating> = Creator()
  }
}
