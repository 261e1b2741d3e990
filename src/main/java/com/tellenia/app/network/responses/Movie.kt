/*
 * Defines the Movie response model and lets Android pass it between components through a Parcel.
 * writeToParcel writes the fields in one fixed order and CREATOR.createFromParcel reads them back
 * in that same order, so the two must always be changed together. Nullable numbers, booleans and
 * nested objects are preceded by an int flag, 0 for null and 1 for present. Lists add an item
 * count after the flag. Each nested item is delegated to its own writeToParcel and to its class's
 * CREATOR.
 */
package com.tellenia.app.network.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Each constructor parameter is written and read at a fixed position. A new parameter must be
 * added at the same position in writeToParcel and in CREATOR, or every later field is read from
 * the wrong bytes. The defaults only apply when the constructor is called directly. CREATOR passes
 * every argument explicitly.
 */
data class Movie(
    val id: Long,
    val tmdb_id: Long? = null,
    val imdb_id: String? = null,
    val title: String? = null,
    var description: String? = null,
    val runtime: Int? = null,
    val release_date: String? = null,
    val backdrop: String? = null,
    val poster: String? = null,
    val tmdb_popularity: Float,
    val status: String? = null,
    val ratings: ArrayList<Rating>? = null,
    var avg_rating: Float,
    var followers_rating_amount: Long? = null,
    var followings_who_rated: List<RatersUserModel>? = null,
    var who_rated: List<RatersUserModel>? = null,
    var is_released: Boolean? = null,
    val genre: List<Genre>? = null,
    val videos: List<Video>? = null,
    val cast: List<Actor>? = null,
    val crew: List<Actor>? = null,
    val cinema_link: String? = null,
    val online_cinema_link: List<Cinema>? = null,
    val offline_cinema_link: List<Cinema>? = null,
    var my_rating: MyRating? = null,
    val ref_url: String? = null,
    val watch_url: String? = null,
    val type: String? = null,
    val overall_ratings: Int = 0,
    val overall_actions: Int = 0,
    var in_my_watch_list: Boolean = false,
    var rated_by_me: Boolean = false,
    var promoter: Actor? = null,
    val raters_friends_count: Int? = 0,
    val raters_other_count: Int? = 0,
    val watch_count: Int? = 0,
    val discussions_count: Int? = 0

) : Parcelable {

    /**
     * The sequence of writes here is the wire format. For example, tmdb_id = null writes a single
     * int 0, and tmdb_id = 42 writes int 1 and then long 42. The reader uses the first int to
     * decide whether to read the long at all.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if(tmdb_id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(tmdb_id)
        }
        // writeString accepts null and readString returns it unchanged, so String fields need no
        // separate presence flag.
        parcel.writeString(imdb_id)
        parcel.writeString(title)
        parcel.writeString(description)
        if(runtime == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(runtime)
        }
        parcel.writeString(release_date)
        parcel.writeString(backdrop)
        parcel.writeString(poster)
        parcel.writeFloat(tmdb_popularity)
        parcel.writeString(status)
        // An empty list writes 1 and then size 0, and is read back as an empty ArrayList rather
        // than null. This keeps "no list" and "empty list" distinct.
        if(ratings == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ratings.size)
            ratings.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeFloat(avg_rating)
        // followers_rating_amount, followings_who_rated and who_rated are var properties, so
        // Kotlin does not smart-cast them after the null check. The !! supplies the non-null type
        // the write calls need.
        if(followers_rating_amount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(followers_rating_amount!!)
        }
        if(followings_who_rated == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(followings_who_rated!!.size)
            followings_who_rated!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if(who_rated == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(who_rated!!.size)
            who_rated!!.forEach { it.writeToParcel(parcel, flags) }
        }
        // is_released uses two ints. Null gives 0. true gives 1 then 1. false gives 1 then 0.
        // CREATOR turns the second int back into a Boolean with != 0.
        if(is_released == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(is_released == true) 1 else 0)
        }
        // Items are written with their own writeToParcel and no class name. The reader must
        // therefore call the matching CREATOR (Genre, Video, Actor, Cinema and so on) at exactly
        // this position.
        if(genre == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(genre.size)
            genre.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(videos == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            videos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(cast == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(cast.size)
            cast.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(crew == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(crew.size)
            crew.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(cinema_link)
        if(online_cinema_link == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(online_cinema_link.size)
            online_cinema_link.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(offline_cinema_link == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(offline_cinema_link.size)
            offline_cinema_link.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A single nested object uses the flag without a count. The safe call is there because
        // my_rating is a var, so it is not smart-cast after the check.
        if(my_rating == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            my_rating?.writeToParcel(parcel, flags)
        }
        parcel.writeString(ref_url)
        parcel.writeString(watch_url)
        parcel.writeString(type)
        parcel.writeInt(overall_ratings)
        parcel.writeInt(overall_actions)
        // Non-null booleans are stored as one int, 1 for true and 0 for false, with no presence
        // flag.
        parcel.writeInt(if (in_my_watch_list) 1 else 0)
        parcel.writeInt(if (rated_by_me) 1 else 0)
        if(promoter == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            promoter?.writeToParcel(parcel, flags)
        }
        // These counts default to 0 but are nullable. The flag keeps null distinct from 0: a value
        // of 0 writes 1 then 0, while null writes only 0.
        if(raters_friends_count == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(raters_friends_count)
        }
        if(raters_other_count == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(raters_other_count)
        }
        if(watch_count == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(watch_count)
        }
        if(discussions_count == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(discussions_count)
        }

    }

    /**
     * Returns 0, so no special content such as file descriptors is reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Movie> {
            // Kotlin evaluates call arguments in the order they are written, named or not. The
            // reads below therefore happen top to bottom and must mirror the write order in
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): Movie {
                // Lists are written as a presence flag, a size and then the bare items
                return Movie(
                    id = parcel.readLong(),
                    tmdb_id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    imdb_id = parcel.readString(),
                    title = parcel.readString(),
                    description = parcel.readString(),
                    runtime = if (parcel.readInt() == 0) null else parcel.readInt(),
                    release_date = parcel.readString(),
                    backdrop = parcel.readString(),
                    poster = parcel.readString(),
                    tmdb_popularity = parcel.readFloat(),
                    status = parcel.readString(),
                    ratings = if (parcel.readInt() == 0) null else {
                        // The size is read right after the flag. It serves both as the initial
                        // capacity of the ArrayList and as the number of items that repeat pulls
                        // from the parcel.
                        val size = parcel.readInt()
                        ArrayList<Rating>(size).apply { repeat(size) { add(Rating.CREATOR.createFromParcel(parcel)) } }
                    },
                    avg_rating = parcel.readFloat(),
                    followers_rating_amount = if (parcel.readInt() == 0) null else parcel.readLong(),
                    followings_who_rated = if (parcel.readInt() == 0) null else {
                        // The same flag, size and items pattern as ratings, read through
                        // RatersUserModel.CREATOR.
                        val size = parcel.readInt()
                        ArrayList<RatersUserModel>(size).apply { repeat(size) { add(RatersUserModel.CREATOR.createFromParcel(parcel)) } }
                    },
                    who_rated = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<RatersUserModel>(size).apply { repeat(size) { add(RatersUserModel.CREATOR.createFromParcel(parcel)) } }
                    },
                    is_released = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    genre = if (parcel.readInt() == 0) null else {
                        // genre is declared as List<Genre> but is rebuilt as an ArrayList. Callers
                        // only see the List type.
                        val size = parcel.readInt()
                        ArrayList<Genre>(size).apply { repeat(size) { add(Genre.CREATOR.createFromParcel(parcel)) } }
                    },
                    videos = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<Video>(size).apply { repeat(size) { add(Video.CREATOR.createFromParcel(parcel)) } }
                    },
                    cast = if (parcel.readInt() == 0) null else {
                        // cast and crew both hold Actor items, so both are read with
                        // Actor.CREATOR. Their order here must match cast being written before
                        // crew.
                        val size = parcel.readInt()
                        ArrayList<Actor>(size).apply { repeat(size) { add(Actor.CREATOR.createFromParcel(parcel)) } }
                    },
                    crew = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<Actor>(size).apply { repeat(size) { add(Actor.CREATOR.createFromParcel(parcel)) } }
                    },
                    cinema_link = parcel.readString(),
                    online_cinema_link = if (parcel.readInt() == 0) null else {
                        // online_cinema_link and offline_cinema_link are read as two consecutive
                        // Cinema lists, after the cinema_link string.
                        val size = parcel.readInt()
                        ArrayList<Cinema>(size).apply { repeat(size) { add(Cinema.CREATOR.createFromParcel(parcel)) } }
                    },
                    offline_cinema_link = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<Cinema>(size).apply { repeat(size) { add(Cinema.CREATOR.createFromParcel(parcel)) } }
                    },
                    my_rating = if (parcel.readInt() == 0) null else MyRating.CREATOR.createFromParcel(parcel),
                    ref_url = parcel.readString(),
                    watch_url = parcel.readString(),
                    type = parcel.readString(),
                    overall_ratings = parcel.readInt(),
                    overall_actions = parcel.readInt(),
                    in_my_watch_list = parcel.readInt() != 0,
                    rated_by_me = parcel.readInt() != 0,
                    promoter = if (parcel.readInt() == 0) null else Actor.CREATOR.createFromParcel(parcel),
                    raters_friends_count = if (parcel.readInt() == 0) null else parcel.readInt(),
                    raters_other_count = if (parcel.readInt() == 0) null else parcel.readInt(),
                    watch_count = if (parcel.readInt() == 0) null else parcel.readInt(),
                    discussions_count = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Returns an array of the requested length filled with nulls, for callers that read
            // arrays of Movie from a parcel.
            override fun newArray(size: Int): Array<Movie?> {
                return arrayOfNulls(size)
            }
        }
    }
}
