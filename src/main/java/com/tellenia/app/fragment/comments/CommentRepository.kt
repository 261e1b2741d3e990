/*
 * Wraps remote comment calls so each returns a Flowable of Either: emitted values become Right,
 * and an upstream error becomes one Left built by toError, after which the stream completes. Each
 * method reads the stored user's id with !! when called, so a missing user or id throws
 * NullPointerException at once, outside the returned stream.
 */
package com.tellenia.app.fragment.comments

import arrow.core.Either
import com.tellenia.app.network.errors.RatersEmptyError
import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.network.responses.FeedDetailsResponseData
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import io.reactivex.Flowable
import okhttp3.ResponseBody

class CommentRepository(
    private val remote: CommentDataSource,
    private val localStorage: LocalStorage
) {
    /**
     * Item id and type both come from the feed entry.
     */
    fun getComment(movie: FeedResponseData): Flowable<Either<RatersException, FeedDetailsResponseData>> =
        remote.getFeedDetails(localStorage.user?.id!!, movie.id, movie.type).map { it.right() }
            .onErrorReturn { it.toError().left() }


    /**
     * Same request keyed by a raw id; getComment(42) asks for item 42 with type "rating".
     */
    fun getComment(comment: Long, type: String = "rating"): Flowable<Either<RatersException, FeedDetailsResponseData>> =
        remote.getFeedDetails(localStorage.user?.id!!, comment, type).map { it.right() }
            .onErrorReturn { it.toError().left() }

    /**
     * Same lookup with the type fixed to "watch".
     */
    fun getCommentWatch(comment: Long): Flowable<Either<RatersException, FeedDetailsResponseData>> =
        remote.getFeedDetails(localStorage.user?.id!!, comment, "watch").map { it.right() }
            .onErrorReturn { it.toError().left() }

    /**
     * The item id is passed before the user id, the reverse of getFeedDetails.
     */
    fun sendComment(movie: FeedResponseData, comment: String): Flowable<Either<RatersException, CommentResponse>> =
        remote.sendComment(movie.id, localStorage.user?.id!!, movie.type, comment)
            .map { it.right() }
            .onErrorReturn { it.toError().left() }

    /**
     * Same arguments as sendComment, with commentId last naming the comment to replace.
     */
    fun updateComment(
        movie: FeedResponseData,
        comment: String,
        commentId: Long
    ): Flowable<Either<RatersException, CommentResponse>> =
        remote.updateComment(
            movie.id,
            localStorage.user?.id!!,
            movie.type,
            comment,
            commentId
        )
            .map { it.right() }
            .onErrorReturn { it.toError().left() }

    /**
     * A 204, which the client reports as RatersEmptyError, ends as an EmptyResult Left.
     */
    fun removeComment(commentId: Long): Flowable<Either<RatersException, ResponseBody>> =
        remote.removeComment(commentId, localStorage.user?.id!!)
            .map { it.right() }
            .onErrorReturn { (if (it is RatersEmptyError) RatersException.EmptyResult else it.toError()).left() }


}
