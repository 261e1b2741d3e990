/*
 * Implements AllPostsRemote by passing each call to one of two API clients and subscribing on
 * BaseSchedulers' io scheduler, so the request runs off the subscribing thread. Rating calls go
 * through RatersApi. The to-watch call goes through RatersAdmin and is unwrapped to its inner
 * data.
 */
package com.tellenia.app.fragment.profile.fragments.all_posts.data

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers
import io.reactivex.Flowable

class AllPostsRemoteImpl(
    private val apiAdmin: RatersAdmin,
    private val apiApi: RatersApi,
    private val schedulers: BaseSchedulers
) : AllPostsRemote {
    override fun removeRating(movieId: Long, userId: Long): Flowable<RatedResponse> {
        return apiApi.removeRating(movieId, userId)
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        userId: Long,
        ratingContainsSpoilers: Boolean
    ): Flowable<RatedResponse> {
        // The arguments are forwarded in the same order they were received.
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

    override fun toWatchList(userId: Long, movieId: Long): Flowable<ToWatchResponse> {
        return apiAdmin.toWatchList(userId, movieId)
            .subscribeOn(schedulers.io())
            .map { it.data }
    }
}
