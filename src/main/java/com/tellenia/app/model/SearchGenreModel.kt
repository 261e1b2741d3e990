/*
 * Converts a domain SearchGenre into a Parcelable model with a mutable selection flag. fromDomain
 * copies the id, name and flag, and the CREATOR reads them back in the order writeToParcel wrote
 * them.
 */
package com.tellenia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.tellenia.domain.model.genre.SearchGenre

data class SearchGenreModel(
    val id: Int,
    val name: String,
    var isSelected : Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchGenreModel> = object : Parcelable.Creator<SearchGenreModel> {
            override fun createFromParcel(parcel: Parcel): SearchGenreModel {
                // The non-null assertion on name holds because writeToParcel always writes a
                // non-null name.
                return SearchGenreModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchGenreModel?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDomain(searchGenre: SearchGenre): SearchGenreModel {
            return SearchGenreModel(
                id = searchGenre.id,
                name = searchGenre.name,
                isSelected = searchGenre.isSelected
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // The flag travels as an int, 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
