/*
 * Bundles an id, a name, an icon string and a progress int with a nested ProgressModel, and
 * parcels them all as one flat sequence.
 */
package com.tellenia.app.model

import android.os.Parcel
import android.os.Parcelable

data class UserStatusByLevelModel(
    val id: Int,
    val name: String,
    val icon: String,
    val progress: Int,
    val params: ProgressModel
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(progress)
        // The nested model writes its six ints inline, with no wrapper, so the reader must call
        // ProgressModel.createFromParcel at this same point, right after progress.
        params.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStatusByLevelModel> {
        override fun createFromParcel(parcel: Parcel): UserStatusByLevelModel {
            // Reads id, name, icon, progress, then the six ProgressModel ints; the string
            // assertions hold because writeToParcel writes non-null values.
            return UserStatusByLevelModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                ProgressModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserStatusByLevelModel?> {
            return arrayOfNulls(size)
        }
    }
}
