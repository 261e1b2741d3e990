/*
 * Holds one actor's id, name, picture path, role and popularity, and turns it into an Android
 * Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the five fields in the
 * same order, because a Parcel stores values by position, not by name.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

data class Actor(
    val id: Long,
    val name: String,
    val profile_path: String,
    val role: String,
    val tmdb_popularity: Float
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(profile_path)
        parcel.writeString(role)
        parcel.writeFloat(tmdb_popularity)
    }

    /**
     * Returns 0 because no fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Actor> {
        override fun createFromParcel(parcel: Parcel): Actor {
            // Each readString() is forced with !!, so a null string in the parcel throws instead
            // of producing an Actor.
            return Actor(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<Actor?> {
            return arrayOfNulls(size)
        }
    }

}
