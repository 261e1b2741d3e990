/*
 * Wraps the remote rating and watch-list calls, reading the signed-in user's id from local storage
 * for each one. Each result becomes an Either: on success a right pair of the caller's list
 * position and the response, and on any error a left RatersException built by toError.
 */
package com.tellenia.app.fragment.profile.fragments.all_posts.data

import arrow.core.Either
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import io.reactivex.Flowable

class AllPostsRepo(
    private val remote: AllPostsRemote,
    private val localStorage: LocalStorage
) {
    fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        position: Int?,
        ratingContainsSpoilers: Boolean
    ): Flowable<Either<RatersException, Pair<Int, RatedResponse>>> {
        // If no user is stored, this throws at once, before any Flowable exists, so the error does
        // not reach onErrorReturn.
        val userId = localStorage.user?.id!!
        return remote.rateIt(description, rating, movieId, userId, ratingContainsSpoilers)
            .map { right(position!! to it) }
            .onErrorReturn { left(it.toError()) }
    }

    fun removeRating(
        movieId: Long,
        position: Int?
    ): Flowable<Either<RatersException, Pair<Int, RatedResponse>>> {
        val userId = localStorage.user?.id!!
        return remote.removeRating(movieId, userId)
            .map { right(position!! to it) }
            .onErrorReturn { left(it.toError()) }
    }

    fun toWatchList(
        movieId: Long,
        position: Int
    ): Flowable<Either<RatersException, Pair<Int, ToWatchResponse>>> {
        val userId = localStorage.user?.id!!
        return remote.toWatchList(userId, movieId)
            .map { right(position to it) }
            .onErrorReturn { left(it.toError()) }
    }
}
