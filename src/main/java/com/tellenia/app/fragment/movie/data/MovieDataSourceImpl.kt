/*
 * Implements MovieDataSource by forwarding each call to one of three clients: api, apiApi or
 * omdbApi. Each Flowable method subscribes on the io scheduler, so the request starts off the
 * caller's thread. The reply is then unwrapped from its data field or passed through as it is.
 * Language and locale strings are cut at the first hyphen, so "en-US" is sent as "en". getFeed
 * makes no request at all. onWatchInCinemaClick reads the user from localStorage instead of taking
 * an id.
 */
package com.tellenia.app.fragment.movie.data

import com.tellenia.app.network.OMDBApi
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.CreateDiscussionResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.OMDBResponse
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers
import com.tellenia.domain.local.LocalStorage
import io.reactivex.Flowable
import okhttp3.ResponseBody

class MovieDataSourceImpl(
    val api: RatersAdmin,
    val apiApi: RatersApi,
    val schedulers: BaseSchedulers,
    val omdbApi: OMDBApi,
    val localStorage: LocalStorage
) : MovieDataSource {

    /**
     * A null name is sent as an empty string, and lang is cut at its first hyphen. A value with no
     * hyphen, such as "de", is sent unchanged.
     */
    override fun findMovie(
        name: String?,
        lang: String,
        page: Int
    ): Flowable<List<Movie>> =
        apiApi.findMovie(name ?: "", lang.substringBefore("-"), page)
            .subscribeOn(schedulers.io())
            .map {
                it.data
            }
            .map {
                // Search results are returned without descriptions
                it.forEach { m: Movie ->
                    m.description = null
                }
                // The same list is emitted after its items are changed in place.
                it
            }


    override suspend fun onWatchInCinemaClick(cinemaLink: String) {
        // This requires a stored user. A null user throws NullPointerException before
        // any request is made.
        val user = localStorage.user!!
        apiApi.onWatchInCinemaClick(user.id, cinemaLink)
    }

    /**
     * Only the first element of the data list is emitted. An empty list makes it.data[0] throw,
     * and the stream ends with that error.
     */
    override fun getMovie(
        userId: Long,
        movieId: Long,
        locale: String
    ): Flowable<Movie> =
        api.getMovie(userId, movieId, locale.substringBefore("-"))
            .subscribeOn(schedulers.io())
            .map { it.data[0] }
            .map {
                // Ratings are sorted in place, newest created_at first. A null list stays null,
                // and a list with zero or one item is left as it is.
                it.ratings?.apply {
                    if (size > 1)
                        sortByDescending { it.created_at }
                }
                it
            }


    /**
     * This runs in the caller's coroutine, and no scheduler is applied here.
     */
    override suspend fun getRating(imdbId: String): OMDBResponse = omdbApi.getRating(imdbId)

   override fun toWatchList(
        userId: Long,
        movieId: Long,
    ): Flowable<ToWatchResponse> =
        api.toWatchList(userId, movieId)
            .subscribeOn(schedulers.io())
            .map { it.data }

    override fun removeRating(
        movieId: Long,
        userId: Long
    ): Flowable<RatedResponse> =
        apiApi.removeRating(movieId, userId)
            .subscribeOn(schedulers.io())
            .map { it }

    /**
     * The spoiler flag is sent as 1 for true and 0 for false. startDiscussion encodes its flag the
     * same way.
     */
    override fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        userId: Long,
        ratingContainsSpoilers: Boolean
    ): Flowable<RatedResponse> =
        apiApi.rateIt(description, rating, movieId, userId, if (ratingContainsSpoilers) 1 else 0)
            .subscribeOn(schedulers.io())
            .map { it }

    override fun startDiscussion(
        description: String,
        movieId: Long,
        userId: Long,
        containsSpoilers: Boolean
    ): Flowable<CreateDiscussionResponse> =
        apiApi.startDiscussion(description, movieId, userId, if (containsSpoilers) 1 else 0)
            .subscribeOn(schedulers.io())
            .map { it }

    override fun ignoreMovie(movieId: Long, userId: Long): Flowable<ResponseBody> =
        apiApi.ignoreMovie(movieId, userId).subscribeOn(schedulers.io())


    /**
     * Emits no items and completes at once, whatever the arguments.
     */
    override fun getFeed(
        lang: String,
        userId: Long,
        page: Int,
        limit: Int
    ): Flowable<List<FeedResponseData>> =
        Flowable.empty()

    /**
     * Null counters are forwarded unchanged.
     */
    override fun updatePromotedMovieClickCount(
        userId: Long,
        movieId: Long,
        view: Int?,
        click: Int?,
        promoterClick: Int?
    ): Flowable<ResponseBody> =
        apiApi.updatePromotedMovieClickCount(userId, movieId, view, click, promoterClick)
            .subscribeOn(schedulers.io())

}
