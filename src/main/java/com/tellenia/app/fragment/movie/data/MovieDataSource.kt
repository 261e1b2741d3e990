/*
 * Declares the movie operations that callers depend on. Most of them return RxJava Flowable
 * streams of network response types. getRating and onWatchInCinemaClick are suspend functions and
 * must run inside a coroutine. Callers pass the user and movie ids explicitly, except to
 * onWatchInCinemaClick, which takes only a link.
 */
package com.tellenia.app.fragment.movie.data

import com.tellenia.app.network.responses.CreateDiscussionResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.OMDBResponse
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

interface MovieDataSource {
    /**
     * The name may be null. The shown implementation sends an empty string in that case.
     */
    fun findMovie(
        name: String?,
        lang: String,
        page: Int
    ): Flowable<List<Movie>>

    fun getMovie(
        userId: Long,
        movieId: Long,
        locale: String,
    ): Flowable<Movie>

    suspend fun getRating(imdbId: String): OMDBResponse

    suspend fun onWatchInCinemaClick(cinemaLink: String)

    fun toWatchList(
        userId: Long,
        movieId: Long,
    ): Flowable<ToWatchResponse>

    fun removeRating(
        movieId: Long,
        userId: Long
    ): Flowable<RatedResponse>

    fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        userId: Long,
        ratingContainsSpoilers: Boolean
    ): Flowable<RatedResponse>

    fun startDiscussion(
        description: String,
        movieId: Long,
        userId: Long,
        containsSpoilers: Boolean
    ): Flowable<CreateDiscussionResponse>

    fun ignoreMovie(movieId: Long, userId: Long): Flowable<ResponseBody>

    /**
     * By default this asks for page 1 with 20 items. Overriding functions cannot redeclare default
     * values in Kotlin, so they inherit these defaults.
     */
    fun getFeed(
        lang: String,
        userId: Long,
        page: Int = 1,
        limit: Int = 20
    ): Flowable<List<FeedResponseData>>

    /**
     * A caller may pass only the counter it wants to report. The other counters stay null.
     */
    fun updatePromotedMovieClickCount(
        userId: Long,
        movieId: Long,
        view: Int? = null,
        click: Int? = null,
        promoterClick: Int? = null
    ): Flowable<ResponseBody>

}
