package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * key is the YouTube video id the movie screen plays; it may be null.
 */
data class Video(
  val key: String?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Video> {
    override fun createFromParcel(parcel: Parcel): Video {
      return Video(
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Video?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Video> = Creator()
  }
}
