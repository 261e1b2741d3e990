/*
 * Holds the full details of one feed item, including the movie, the author, likes, comments and
 * rating counts, and passes them between Android components as a Parcelable. The secondary
 * constructor and writeToParcel serialize the fields by hand in one fixed order. Each nullable
 * object, list or number is preceded by an int presence flag, and each list is also preceded by
 * its size. convertToFeedResponseData copies the same values into a FeedResponseData and converts
 * the movie on the way.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FeedDetailsResponseData(
    val type: String = "",
    val id: Long = -1L,
    val created_at: Long = 0L,
    var liked: Boolean = false,
    val rating: Double = 0.0,
    var likes: Int = 0,
    val comments_total: Int? = null,
    val description: String? = null,
    val description_lang: String? = null,
    val lang: String? = null,
    val native_lang: String? = null,
    val is_translation_active: Boolean = true,
    val is_commented: Boolean = false,
    val movie: FeedDetailsMovie? = null,
    val user: RatersUserModel? = null,
    val list_like_users: ArrayList<FeedLikeUser>? = null,
    val comments: ArrayList<CommentResponse>? = null,
    val ref_url: String? = null,
    val pro_active: Boolean = false,
    var rated_by_me: Boolean = false,
    var followers_rating_amount: Long? = null,
    var followings_who_rated: List<RatersUserModel>? = null,
    val spoilers_active: Boolean = false,
    val spoilers: Boolean = false
) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is not written to the parcel and not
     * used by the generated equals, hashCode or copy. After a parcel round trip it is false again.
     */
    var showOriginalFlag: Boolean = false

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field means changing both. For each nullable entry, a leading int of 0 means
     * null. Otherwise the value follows, and a list gives its count first. The !! on type relies
     * on the writer always storing a non-null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt()==0) null else parcelableCreator<FeedDetailsMovie>().createFromParcel(parcel),
        if (parcel.readInt()==0) null else RatersUserModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt()==0) null else parcel.run { ArrayList<FeedLikeUser>().apply { repeat(readInt()) { this.add(parcelableCreator<FeedLikeUser>().createFromParcel(parcel)) } } },
        if (parcel.readInt()==0) null else parcel.run { ArrayList<CommentResponse>().apply { repeat(readInt()) { this.add(CommentResponse.CREATOR.createFromParcel(parcel)) } } },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt()==0) null else parcel.readLong(),
        if (parcel.readInt()==0) null else parcel.run { ArrayList<RatersUserModel>().apply { repeat(readInt()) { this.add(RatersUserModel.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Mirrors the read order of the Parcel constructor. Any mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(id)
        parcel.writeLong(created_at)
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeDouble(rating)
        parcel.writeInt(likes)
        // For example, comments_total = 5 writes 1 and then 5, while null writes only 0.
        if (comments_total == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(comments_total)
        }
        parcel.writeString(description)
        parcel.writeString(description_lang)
        parcel.writeString(lang)
        parcel.writeString(native_lang)
        parcel.writeInt(if (is_translation_active) 1 else 0)
        parcel.writeInt(if (is_commented) 1 else 0)
        if (movie == null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            movie.writeToParcel(parcel, flags)
        }
        if (user == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        // Two like users would write 1, then 2, then each user's own parcel data. The constructor
        // reads them back with repeat over that count.
        if (list_like_users == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(list_like_users.size)
            for (i in list_like_users) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (comments == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(comments.size)
            for (i in comments) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(ref_url)
        parcel.writeInt(if (pro_active) 1 else 0)
        parcel.writeInt(if (rated_by_me) 1 else 0)
        if (followers_rating_amount==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The !! is needed because followers_rating_amount is a var, which Kotlin cannot
            // smart-cast after the null check.
            parcel.writeLong(followers_rating_amount!!)
        }
        if (followings_who_rated==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The ?. and ?: fallbacks exist for the same reason: the var list cannot be
            // smart-cast. Inside this branch it is already non-null.
            parcel.writeInt(followings_who_rated?.size ?:0)
            for (i in followings_who_rated?:emptyList()) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (spoilers_active) 1 else 0)
        parcel.writeInt(if (spoilers) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires movie to be non-null, because movie!! throws a NullPointerException otherwise. The
     * remaining values pass through unchanged, and the later ones are passed by name.
     */
    fun convertToFeedResponseData(): FeedResponseData {
        return FeedResponseData(
            type, id, created_at, liked, rating, likes, comments_total, description, description_lang, lang,
            native_lang, is_translation_active, is_commented, movie!!.convertToMovie(), user, list_like_users, comments,
            ref_url, pro_active, rated_by_me, followers_rating_amount = followers_rating_amount, followings_who_rated = followings_who_rated,
            spoilers_active = spoilers_active, spoilers = spoilers
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedDetailsResponseData> = object : Parcelable.Creator<FeedDetailsResponseData> {
            override fun createFromParcel(parcel: Parcel): FeedDetailsResponseData {
                return FeedDetailsResponseData(parcel)
            }

            override fun newArray(size: Int): Array<FeedDetailsResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
