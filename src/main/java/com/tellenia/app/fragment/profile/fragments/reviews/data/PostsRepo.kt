/*
 * Runs PostsRemote calls for the signed-in user, whose id comes from LocalStorage. Each stream is
 * turned into an Either, so failures arrive as a left RatersException instead of an error signal.
 * Each success is paired with the list position passed in, which tells the caller which row it
 * belongs to.
 */
package com.tellenia.app.fragment.profile.fragments.reviews.data

import arrow.core.Either
import com.tellenia.app.network.responses.RatedResponse
import com.tellenia.app.network.responses.ToWatchResponse
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import io.reactivex.Flowable

class PostsRepo
    (
    private val remote: PostsRemote,
    private val localStorage: LocalStorage
) {

    fun toWatchList(movieId: Long, position: Int): Flowable<Either<RatersException, Pair<Int, ToWatchResponse>>> {
        // The user id is read when the method is called, before anything subscribes, so a missing
        // user throws here rather than reaching onErrorReturn.
        return remote.toWatchList(localStorage.user?.id!!, movieId).map {
            right(Pair(position, it))
        }
            .onErrorReturn { left(it.toError()) }
    }

    fun rateIt(
        description: String,
        rating: Double,
        movieId: Long,
        position: Int?,
        ratingContainsSpoilers: Boolean
    ): Flowable<Either<RatersException, Pair<Int, RatedResponse>>> {
        return remote.rateIt(
            description, rating, movieId,
            localStorage.user?.id!!, ratingContainsSpoilers
        ).map {
            // position must be non-null; a null makes this map throw, and onErrorReturn then turns
            // that exception into a left value.
            right(Pair(position!!, it))
        }
            .onErrorReturn { left(it.toError()) }
    }

    fun removeRating(
        movieId: Long,
        position: Int?
    ): Flowable<Either<RatersException, Pair<Int, RatedResponse>>> {
        return remote.removeRating(
            movieId,
            localStorage.user?.id!!
        ).map {
            right(Pair(position!!, it))
        }
            .onErrorReturn { left(it.toError()) }
    }
}
