/*
 * Declares the remote calls that add a movie to a watch list, rate a movie and remove a rating,
 * each keyed by movie and user id.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.data

import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import io.reactivex.Flowable

interface PostsRemote {
    fun toWatchList(userId: Long, movieId: Long): Flowable<ToWatchResponse>
    fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        userId: Long,
        ratingContainsSpoilers: Boolean
    ): Flowable<RatedResponse>

    fun removeRating(
        movieId: Long,
        userId: Long
    ): Flowable<RatedResponse>

}
