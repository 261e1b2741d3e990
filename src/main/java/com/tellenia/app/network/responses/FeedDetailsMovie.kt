/*
 * Holds a detailed movie from a feed response and turns it into a Movie. The class is Parcelable,
 * so it can be passed through a Bundle or Intent. convertToMovie hands each of its constructor
 * properties to Movie under the same name.
 */
package com.tellenia.app.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores only the primary-constructor properties. A property declared in
 * the class body would be lost when the object is parcelled. id, tmdb_popularity and avg_rating
 * have no defaults, so direct construction must supply them.
 */
@Parcelize
data class FeedDetailsMovie(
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
    var rated_by_me: Boolean = false
) : Parcelable {

    /**
     * The var fields, such as my_rating and in_my_watch_list, are read when this is called, so
     * earlier edits carry into the Movie. Reassigning them afterwards does not change the returned
     * Movie.
     */
    fun convertToMovie(): Movie {
        // Named arguments keep the mapping independent of parameter order. A property added to
        // both classes must also be added here.
        return Movie(
            id = id,
            tmdb_id = tmdb_id,
            imdb_id = imdb_id,
            title = title,
            description = description,
            runtime = runtime,
            release_date = release_date,
            backdrop = backdrop,
            poster = poster,
            tmdb_popularity = tmdb_popularity,
            status = status,
            ratings = ratings,
            avg_rating = avg_rating,
            followers_rating_amount = followers_rating_amount,
            followings_who_rated = followings_who_rated,
            who_rated = who_rated,
            is_released = is_released,
            videos = videos,
            cast = cast,
            crew = crew,
            cinema_link = cinema_link,
            online_cinema_link = online_cinema_link,
            offline_cinema_link = offline_cinema_link,
            my_rating = my_rating,
            ref_url = ref_url,
            watch_url = watch_url,
            type = type,
            overall_ratings = overall_ratings,
            overall_actions = overall_actions,
            in_my_watch_list = in_my_watch_list,
            rated_by_me = rated_by_me
        )
    }
}
