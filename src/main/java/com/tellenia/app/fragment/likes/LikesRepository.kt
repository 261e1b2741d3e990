/*
 * Wraps follow and unfollow calls as streams of Either, so failures arrive as values and do not
 * terminate the stream with an error. A success is Right, holding the caller's list position
 * paired with the response. Any error is converted with toError into a Left.
 */
package com.tellenia.app.fragment.likes

import arrow.core.Either
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import io.reactivex.Flowable

class LikesRepository(
    private val remote: LikesRemoteDataSource,
    private val localStorage: LocalStorage
) {

    /**
     * A stored user is required: if the user is null, the !! throws when this method is called,
     * before any stream exists.
     */
    fun follow(
        friend: RatersUserModel,
        position: Int
    ): Flowable<Either<RatersException, Pair<Int, FollowResponse>>> =
        remote.follow(localStorage.user?.id!!, friend.id)
            .map { Pair(position, it).right() }
            .onErrorReturn { it.toError().left() }

    /**
     * Has the same stored-user requirement and the same result shape as follow.
     */
    fun unfollow(
        friend: RatersUserModel,
        position: Int
    ): Flowable<Either<RatersException, Pair<Int, FollowResponse>>> =
        remote.unfollow(localStorage.user?.id!!, friend.id)
            .map { Pair(position, it).right() }
            .onErrorReturn { it.toError().left() }
}
