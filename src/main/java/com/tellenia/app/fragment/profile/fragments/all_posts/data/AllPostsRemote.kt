/*
 * Declares remote calls to rate a movie, remove a rating and add a movie to a to-watch list, each
 * emitting its response as a Flowable. Note that toWatchList takes userId before movieId.
 */
package com.tellenia.app.fragment.profile.fragments.all_posts.data

import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import io.reactivex.Flowable

interface AllPostsRemote {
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
