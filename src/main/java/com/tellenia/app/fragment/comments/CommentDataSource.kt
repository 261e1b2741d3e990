/*
 * Declares the comment operations: send, edit and remove a comment, and load a feed item's
 * details, each returned as a Flowable stream. Callers that leave out commentId on getFeedDetails
 * pass null.
 */
package com.tellenia.app.fragment.comments

import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.network.responses.FeedDetailsResponseData

import io.reactivex.Flowable

import okhttp3.ResponseBody

interface CommentDataSource {
    fun sendComment(
        id: Long,
        userId: Long,
        type: String,
        comment: String
    ): Flowable<CommentResponse>

    fun updateComment(
        id: Long,
        userId: Long,
        type: String,
        comment: String,
        commentId: Long
    ): Flowable<CommentResponse>

    fun getFeedDetails(
        userId: Long,
        movieId: Long,
        type: String,
        commentId: Long? = null
    ): Flowable<FeedDetailsResponseData>

    fun removeComment(commentId: Long,userId: Long): Flowable<ResponseBody>
}
