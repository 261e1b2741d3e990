/*
 * Rating is a Parcelable data class. writeToParcel writes its constructor fields in declaration
 * order, and Creator.createFromParcel reads them back in that same order to build a new Rating.
 * CREATOR exposes that Creator to the Android framework. The nullable user, likes and
 * commentsTotal are each written as a 0/1 presence int, followed by the value only when it is
 * present. showOriginalFlag is declared in the class body and is never written, so a restored
 * Rating always has it false.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Rating(
    val id: Long = 0,
    val description: String? = null,
    val description_lang: String? = null,
    val native_lang: String? = null,
    val lang: String? = null,
    val is_translation_active:Boolean = true,
    val rating: Double = 0.0,
    val created_at: Long = 0,
    val user: RatersUserModel? = null,
    val type: String = "",
    val ratedByMe:Boolean = false,
    var liked: Boolean = false,
    val isCommented:Boolean = false,
    val pro_active:Boolean = false,
    val likes: Int? = null,
    val commentsTotal: Int? = null,
    val spoilers_active: Boolean = false,
    val spoilers: Boolean = false,
) : Parcelable {

    /**
     * This is a body property, not a constructor parameter, so the data class leaves it out of
     * equals, hashCode, toString and copy.
     */
    var showOriginalFlag = false

    class Creator : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            // Every read must follow writeToParcel's order exactly, or each later value shifts to
            // the wrong field. Booleans decode as true for any nonzero int.
            return Rating(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,             // is_translation_active
                parcel.readDouble(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else RatersUserModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,             // type
                parcel.readInt() != 0,             // ratedByMe
                parcel.readInt() != 0,             // liked
                parcel.readInt() != 0,             // isCommented
                parcel.readInt() != 0,             // pro_active
                if (parcel.readInt() == 0) null else parcel.readInt(), // likes
                if (parcel.readInt() == 0) null else parcel.readInt(), // commentsTotal
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = Creator()
    }

    override fun describeContents(): Int {
        return 0 // No special objects
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(description)
        dest.writeString(description_lang)
        dest.writeString(native_lang)
        dest.writeString(lang)
        dest.writeInt(if (is_translation_active) 1 else 0)
        dest.writeDouble(rating)
        dest.writeLong(created_at)
        // A 0 here means no user data follows; createFromParcel checks this marker before calling
        // RatersUserModel.CREATOR.
        dest.writeInt(if (user == null) 0 else 1)
        user?.writeToParcel(dest, flags)
        // type is non-null, which matches the !! used when reading it.
        dest.writeString(type)
        dest.writeInt(if (ratedByMe) 1 else 0)
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(if (isCommented) 1 else 0)
        dest.writeInt(if (pro_active) 1 else 0)
        // For example, likes = 5 writes 1 then 5, while likes = null writes only 0.
        dest.writeInt(if (likes == null) 0 else 1)
        likes?.let { dest.writeInt(it) }
        dest.writeInt(if (commentsTotal == null) 0 else 1)
        commentsTotal?.let { dest.writeInt(it) }
        dest.writeInt(if (spoilers_active) 1 else 0)
        dest.writeInt(if (spoilers) 1 else 0)

    }
}
