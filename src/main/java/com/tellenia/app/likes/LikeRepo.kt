/*
 * Sends likes for the stored user and wraps each outcome in Either: results become right, and a
 * stream error is turned into one left via toError, which then completes the stream.
 */
package com.tellenia.app.likes

import arrow.core.Either

import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.LikeResponse
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage

import io.reactivex.Flowable

class LikeRepo(val remote: LikeDataSource,
               val localStorage: LocalStorage
) {

    fun like(movie: FeedResponseData): Flowable<Either<RatersException, LikeResponse>> {
        // The logged-in user must exist; with none, the !! throws immediately, before any Flowable
        // is returned.
        return remote.like(localStorage.user?.id!!, movie.id, movie.type)
                .map(::right)
                .onErrorReturn { left(it.toError()) }
    }

    /**
     * Does the same as the other overload, but takes the id and type directly.
     */
    fun like(id: Long, type: String): Flowable<Either<RatersException, LikeResponse>> {
        return remote.like(localStorage.user?.id!!, id, type)
                .map(::right)
                .onErrorReturn { left(it.toError()) }
    }
}
