/*
 * Holds a user profile as the server sends it, with SerializedName mapping snake_case keys onto
 * the properties, and carries it between Android components as a Parcelable. writeToParcel writes
 * every constructor property in declaration order, and CREATOR.createFromParcel reads them back in
 * that same order. Together the two define one byte layout. Adding, removing or moving a property
 * means changing both at the same spot, or every read after it lands on the wrong bytes. newArray
 * and describeContents complete the Parcelable contract.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tellenia.app.model.UserStatusModel

/**
 * Only id and isFollowing must be passed; the rest have defaults. isSelected is not in the JSON.
 * writeToParcel and createFromParcel must list the fields in the same order.
 */
data class RatersUserModel(
    val id: Long,
    var username: String? = "",
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    var email: String? = null,
    var image: String? = null,
    @SerializedName("is_following")
    var isFollowing: Boolean,
    @SerializedName("ref_url")
    var refUrl: String? = null,
    var country: CountryModel? = null,
    var isSelected: Boolean = false,
    @SerializedName("country_code")
    var countryCode: String? = null,
    val correlation: Int? = null,
    @SerializedName("user_level")
    val userLevel: UserStatusModel? = null,
    @SerializedName("is_blocked")
    val isBlocked: Boolean? = null,
    @SerializedName("is_translation_active")
    val isTranslationActive: Boolean? = null,
    @SerializedName("popup_showed")
    val popupShowed: Boolean? = null,
    @SerializedName("popup_showed_date")
    val popupShowedDate: String? = null,
    @SerializedName("ratings_count")
    val ratingsCount: Int = 0,
    @SerializedName("ratings_with_description_count")
    val ratingsWithDescriptionCount: Int = 0,
    @SerializedName("watch_list_count")
    val watchListCount: Int = 0,
    @SerializedName("email_verified")
    val emailVerified: Boolean? = false,
    @SerializedName("email_need_change")
    val emailChangeNeeded: Boolean? = false,
    @SerializedName("pro_active")
    var proActive: Boolean = false,
    @SerializedName("subscribe_type")
    val subscribeType: String? = null,
    @SerializedName("android_device")
    val androidDevice: Boolean? = null,
    @SerializedName("web_device")
    val webDevice: Boolean? = null,
    @SerializedName("ios_device")
    val iosDevice: Boolean? = null,
    @SerializedName("first_pro_subscribe")
    val firstProSubscribe: Long? = null,
    @SerializedName("last_pro_subscribe")
    val lastProSubscribe: Long? = null,
    @SerializedName("next_pro_autosubscribe")
    val nextProAutoSubscribe: Long? = null,
    @SerializedName("last_pro_unsubscribe")
    val lastProUnsubscribe: Long? = null,
    @SerializedName("personal_url")
    val personalUrl: String? = null,
    val bio: String? = null,
    val language: String? = null,
    @SerializedName("followings_count")
    var followingsCount: Long = 0L,
    @SerializedName("followers_count")
    var followersCount: Long = 0L,
    @SerializedName("discussion_count")
    var discussionCount: Int = 0
) : Parcelable {

    /**
     * Strings and userLevel go out bare, as writeString and writeParcelable keep null themselves;
     * other nullable values get an int flag first (0 means null and nothing follows). Booleans
     * travel as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id comes first, and every later read depends on the position this sequence fixes; a
        // non-null Long needs no flag.
        parcel.writeLong(id)
        parcel.writeString(username)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(image)
        // isFollowing is non-null, so a single int suffices: true writes 1, and on reading any
        // non-zero int counts as true.
        parcel.writeInt(if (isFollowing) 1 else 0)
        parcel.writeString(refUrl)
        // country is written inline by CountryModel's own writeToParcel, with no class name, so
        // after a non-zero flag the reader calls CountryModel.createFromParcel directly; the two
        // formats must stay in step.
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country?.writeToParcel(parcel, flags)
        }
        // isSelected is not filled from JSON, yet it is parcelled, so a selection made in the UI
        // survives passing the object through a Parcel.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(countryCode)
        // Example: correlation 5 writes 1 then 5, while null writes only 0. The reader must test
        // the flag before reading a value, or it would consume the next field's data.
        if (correlation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(correlation)
        }
        // writeParcelable records the class name before the contents, or a null marker, which is
        // why readParcelable is given UserStatusModel's class loader to find that class.
        parcel.writeParcelable(userLevel, flags)
        // Each nullable Boolean keeps all three states in up to two ints: null writes 0, false
        // writes 1 then 0, true writes 1 then 1.
        if (isBlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBlocked) 1 else 0)
        }
        if (isTranslationActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTranslationActive) 1 else 0)
        }
        if (popupShowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (popupShowed) 1 else 0)
        }
        parcel.writeString(popupShowedDate)
        // The three counts are non-null Ints with default 0, written as one int each with no flag.
        parcel.writeInt(ratingsCount)
        parcel.writeInt(ratingsWithDescriptionCount)
        parcel.writeInt(watchListCount)
        // emailVerified defaults to false but is declared nullable, so null is a possible value
        // and it keeps the flag like the other nullable Booleans.
        if (emailVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailVerified) 1 else 0)
        }
        if (emailChangeNeeded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailChangeNeeded) 1 else 0)
        }
        // proActive is non-null, so it is a bare 1 or 0 with no flag.
        parcel.writeInt(if (proActive) 1 else 0)
        parcel.writeString(subscribeType)
        if (androidDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (androidDevice) 1 else 0)
        }
        if (webDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (webDevice) 1 else 0)
        }
        if (iosDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (iosDevice) 1 else 0)
        }
        // Each timestamp has an int flag before a long value: null takes 4 bytes and a value takes
        // 12. Reading with readInt where a long was written would misalign everything that
        // follows.
        if (firstProSubscribe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(firstProSubscribe)
        }
        if (lastProSubscribe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastProSubscribe)
        }
        if (nextProAutoSubscribe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextProAutoSubscribe)
        }
        if (lastProUnsubscribe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastProUnsubscribe)
        }
        parcel.writeString(personalUrl)
        parcel.writeString(bio)
        parcel.writeString(language)
        // The two follow counts are Longs and discussionCount is an Int; the reader must use
        // readLong and readInt in the same pattern, since the sizes differ.
        parcel.writeLong(followingsCount)
        parcel.writeLong(followersCount)
        parcel.writeInt(discussionCount)
    }




    // Zero means no file descriptors are among the written contents.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named companion gives Android the static CREATOR field it looks up.
     */
    companion object CREATOR : Parcelable.Creator<RatersUserModel> {
        /**
         * Named arguments are evaluated in the order they are written, not the constructor's
         * order, which lets the sequence of reads below match the write sequence.
         */
        override fun createFromParcel(parcel: Parcel): RatersUserModel {
            // Reads each field in the same order writeToParcel wrote it.
            return RatersUserModel(
                id = parcel.readLong(),
                username = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                email = parcel.readString(),
                image = parcel.readString(),
                isFollowing = parcel.readInt() != 0,
                refUrl = parcel.readString(),
                country = if (parcel.readInt() == 0) null else CountryModel.createFromParcel(parcel),
                isSelected = parcel.readInt() != 0,
                countryCode = parcel.readString(),
                correlation = if (parcel.readInt() == 0) null else parcel.readInt(),
                userLevel = parcel.readParcelable(UserStatusModel::class.java.classLoader),
                isBlocked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isTranslationActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                popupShowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                popupShowedDate = parcel.readString(),
                ratingsCount = parcel.readInt(),
                ratingsWithDescriptionCount = parcel.readInt(),
                watchListCount = parcel.readInt(),
                emailVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                emailChangeNeeded = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                proActive = parcel.readInt() != 0,
                subscribeType = parcel.readString(),
                androidDevice = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                webDevice = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                iosDevice = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                firstProSubscribe = if (parcel.readInt() == 0) null else parcel.readLong(),
                lastProSubscribe = if (parcel.readInt() == 0) null else parcel.readLong(),
                nextProAutoSubscribe = if (parcel.readInt() == 0) null else parcel.readLong(),
                lastProUnsubscribe = if (parcel.readInt() == 0) null else parcel.readLong(),
                personalUrl = parcel.readString(),
                bio = parcel.readString(),
                language = parcel.readString(),
                followingsCount = parcel.readLong(),
                followersCount = parcel.readLong(),
                discussionCount = parcel.readInt()
            )
        }

        /**
         * Gives Parcel an array of the requested size with every slot null, for reading arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<RatersUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
