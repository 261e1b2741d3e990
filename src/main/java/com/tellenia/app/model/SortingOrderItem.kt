/*
 * Holds a sort option: a string resource for its label, the SortingType it applies and a mutable
 * selected flag. All three pass through a Parcel in a fixed order.
 */
package com.tellenia.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.tellenia.domain.model.SortingType

data class SortingOrderItem(
    @StringRes val titleResId: Int,
    val sortingType: SortingType,
    var isSelected: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SortingOrderItem> {
        override fun createFromParcel(parcel: Parcel): SortingOrderItem {
            // Reads the fields in write order: the resource int, the enum name, then the flag as
            // an int where nonzero means true.
            return SortingOrderItem(
                parcel.readInt(),
                SortingType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SortingOrderItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        // Stores the enum's constant name, which createFromParcel turns back into a constant with
        // valueOf; a name that matches no constant makes valueOf throw IllegalArgumentException.
        parcel.writeString(sortingType.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
