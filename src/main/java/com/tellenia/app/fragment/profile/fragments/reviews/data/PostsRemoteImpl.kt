/*
 * Implements PostsRemote by forwarding to two API clients. The watch-list call goes through
 * RatersAdmin, while rating and rating removal go through RatersApi. Every call is subscribed on
 * the io scheduler from BaseSchedulers, so the request runs off the caller's thread.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.data

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers
import io.reactivex.Flowable

class PostsRemoteImpl(
    private val apiAdmin: RatersAdmin,
    private val apiApi: RatersApi,
    private val schedulers: BaseSchedulers
) : PostsRemote {

    override fun toWatchList(userId: Long, movieId: Long): Flowable<ToWatchResponse> {
        return apiAdmin.toWatchList(userId = userId, movieId = movieId)
            .subscribeOn(schedulers.io())
            .map { it.data }
    }

    override fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        userId: Long,
        ratingContainsSpoilers: Boolean
    ): Flowable<RatedResponse> {
        return apiApi.rateIt(
            description,
            rating,
            movieId,
            userId,
            if (ratingContainsSpoilers) 1 else 0
        )
            .subscribeOn(schedulers.io())
            .map { it }

    }

    override fun removeRating(
        movieId: Long,
        userId: Long
    ): Flowable<RatedResponse> {
        return apiApi.removeRating(
            movieId,
            userId
        )
            .subscribeOn(schedulers.io())
            .map { it }
    }
}
