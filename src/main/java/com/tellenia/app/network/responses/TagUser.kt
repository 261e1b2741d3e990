/*
 * Represents a user record with profile, subscription and follow fields, mapped from JSON names
 * through Gson's SerializedName and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR form a pair: every field is written and read back in one fixed order,
 * and each nullable number is preceded by an int presence marker.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TagUser(
    val id: Long,
    var username: String? = "",
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    var email: String? = null,
    var image: String? = null,
    val correlation: Int? = null,
    @SerializedName("pro_active")
    var proActive: Boolean = false,
    @SerializedName("first_pro_subscribe")
    val firstProSubscribe: Long? = null,
    @SerializedName("is_following")
    var following: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly because writeString accepts null; adding or reordering a field
     * here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(username)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(image)
        // Marker 0 means null and nothing follows; otherwise 1 comes before the value, so a
        // correlation of 7 writes 1, then 7.
        if (correlation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(correlation)
        }
        parcel.writeInt(if (proActive) 1 else 0)
        if (firstProSubscribe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(firstProSubscribe)
        }
        parcel.writeInt(if (following) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagUser> = object : Parcelable.Creator<TagUser> {
            // Arguments are positional and are read in write order, so they must match both
            // writeToParcel and the constructor's parameter order.
            override fun createFromParcel(source: Parcel): TagUser = TagUser(
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                source.readInt() != 0,
                when (source.readInt()) {
                    0 -> null
                    else -> source.readLong()
                },
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<TagUser?> = arrayOfNulls(size)
        }
    }

}
