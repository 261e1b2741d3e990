/*
 * Holds one feed entry and moves it between Android components through a hand-written Parcel
 * layout. The private Parcel constructor and writeToParcel must read and write the same fields in
 * the same order. Each nullable value is preceded by an int flag, 0 for null and 1 for present,
 * and each list also carries its size. The CREATOR companion is the entry point Android uses to
 * call that constructor. showOriginalFlag is outside the constructor, so after a parcel round trip
 * it is back to false.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so instances can be built from any subset of fields. The var
 * properties such as liked and likes can be changed in place, and because they are
 * primary-constructor properties, changing them also changes equals and hashCode.
 */
data class FeedResponseData(
    val type:String = "",
    val id:Long = -1,
    val created_at:Long = 0,
    var liked:Boolean = false,
    val rating:Double = 0.toDouble(),
    var likes:Int = 0,
    val comments_total:Int? = null,
    val description:String? = null,
    val description_lang : String? = null,
    val lang:String? = null,
    val native_lang:String? = null,
    val is_translation_active:Boolean = true,
    val is_commented: Boolean = false,
    val movie: Movie? = null,
    val user: RatersUserModel? = null,
    val list_like_users: ArrayList<FeedLikeUser>? = null,
    val comments: ArrayList<CommentResponse>? = null,
    val ref_url: String? = null,
    val pro_active:Boolean = false,
    var rated_by_me:Boolean = false,
    var rated_by_author:Boolean = false,
    var followers_rating_amount:Long? = null,
    var followings_who_rated:List<RatersUserModel>? = null,
    val spoilers_active:Boolean = false,
    val spoilers:Boolean = false,
    val comment_id : Long = -1
) : Parcelable{
    // Not part of equals/hashCode/copy and not parcelled
    var showOriginalFlag : Boolean = false

    /**
     * Arguments are positional and must follow the write order exactly. For a list,
     * repeat((1..n).count()) runs n times: n = 3 reads three elements, and n = 0 gives the empty
     * range 1..0, so the list stays empty. followings_who_rated always comes back as an ArrayList,
     * whatever List type was written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Movie.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RatersUserModel.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<FeedLikeUser>().apply { repeat((1..parcel.readInt()).count()) { add(parcelableCreator<FeedLikeUser>().createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else ArrayList<CommentResponse>().apply { repeat((1..parcel.readInt()).count()) { add(CommentResponse.createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else ArrayList<RatersUserModel>().apply { repeat((1..parcel.readInt()).count()) { add(RatersUserModel.createFromParcel(parcel)) } },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(id)
        parcel.writeLong(created_at)
        parcel.writeInt(if(liked) 1 else 0)
        parcel.writeDouble(rating)
        parcel.writeInt(likes)

        // For example, comments_total = 5 writes 1 then 5, while null writes a single 0, which the
        // reader checks before reading the value.
        if(comments_total == null) {
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(comments_total)
        }

        parcel.writeString(description)
        parcel.writeString(description_lang)
        parcel.writeString(lang)
        parcel.writeString(native_lang)
        parcel.writeInt(if(is_translation_active) 1 else 0)
        parcel.writeInt(if(is_commented) 1 else 0)

        if(movie == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            // No class name is written, so the reader rebuilds this with Movie.CREATOR.createFromParcel
            // and both layouts must match.
            movie.writeToParcel(parcel, flags)
        }

        // Like movie, the user is written inline with no class name, so the reader must know its
        // type in advance.
        if(user == null) {
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }

        if(list_like_users == null) {
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0, which keeps it distinct from null, which writes only 0.
            parcel.writeInt(list_like_users.size)
            list_like_users.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if(comments == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(comments.size)
            comments.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(ref_url)
        parcel.writeInt(if(pro_active) 1 else 0)
        parcel.writeInt(if(rated_by_me) 1 else 0)
        parcel.writeInt(if(rated_by_author) 1 else 0)

        if(followers_rating_amount == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            // The !! is needed because followers_rating_amount is a var, so Kotlin will not
            // smart-cast it after the null check.
            parcel.writeLong(followers_rating_amount!!)
        }

        if(followings_who_rated == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(followings_who_rated!!.size)
            followings_who_rated!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(if(spoilers_active) 1 else 0)
        parcel.writeInt(if(spoilers) 1 else 0)

        // comment_id is the last value read by the constructor, so any new field must be added
        // after it on both sides.
        parcel.writeLong(comment_id)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<FeedResponseData> {
        override fun createFromParcel(parcel: Parcel): FeedResponseData {
            return FeedResponseData(parcel)
        }

        override fun newArray(size: Int): Array<FeedResponseData?> {
            return arrayOfNulls(size)
        }
    }


}
