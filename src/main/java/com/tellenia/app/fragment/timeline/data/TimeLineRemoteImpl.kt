/*
 * Implements TimeLineRemote by forwarding each call to RatersApi or RatersAdmin and subscribing on
 * the io scheduler from BaseSchedulers, so the request runs off the caller's thread.
 */
package com.tellenia.app.fragment.timeline.data

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers
import io.reactivex.Flowable

class TimeLineRemoteImpl(private val apiAdmin: RatersAdmin, private val apiApi: RatersApi, private val schedulers: BaseSchedulers) :
    TimeLineRemote {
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
        // The spoiler flag is sent as an int: 1 when true and 0 when false.
        return apiApi.rateIt(description,rating,movieId,userId,if(ratingContainsSpoilers) 1 else 0)
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun toWatchList(userId: Long, movieId: Long): Flowable<ToWatchResponse> {
        // The to-watch list goes through RatersAdmin rather than RatersApi, and only the data
        // field of its reply is passed on.
        return apiAdmin.toWatchList(userId, movieId)
            .subscribeOn(schedulers.io())
            .map { it.data }
    }
}
