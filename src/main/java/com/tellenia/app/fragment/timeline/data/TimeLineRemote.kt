/*
 * Declares the timeline's remote actions: rating a movie, removing a rating and adding a movie to
 * the to-watch list, each one returned as a Flowable of the server's reply.
 */
package com.tellenia.app.fragment.timeline.data

import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import io.reactivex.Flowable

interface TimeLineRemote {

    fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        userId: Long,
        ratingContainsSpoilers: Boolean
    ): Flowable<RatedResponse>

    fun removeRating(movieId: Long, userId: Long): Flowable<RatedResponse>

    fun toWatchList(userId: Long, movieId: Long): Flowable<ToWatchResponse>
}
