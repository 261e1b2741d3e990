/*
 * Implements CommentDataSource over two network clients: sending, updating and feed details go
 * through RatersAdmin, while removal goes through RatersApi, and each call is subscribed on the io
 * scheduler. The first three unwrap the response envelope to its data field. getFeedDetails also
 * sends a language taken from LocalStorage and orders the comments, while removal returns the raw
 * ResponseBody.
 */
package com.tellenia.app.fragment.comments

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.network.responses.FeedDetailsResponseData
import com.tellenia.app.platform.schedulers.BaseSchedulers
import com.tellenia.domain.local.LocalStorage

import io.reactivex.Flowable

import okhttp3.ResponseBody

class CommentDataSourceImpl(
    private val api: RatersAdmin,
    private val ratersApi: RatersApi,
    private val schedulers: BaseSchedulers,
    private val localStorage: LocalStorage
) : CommentDataSource {

    override fun sendComment(
        id: Long,
        userId: Long,
        type: String,
        comment: String
    ): Flowable<CommentResponse> =
        api.sendComment(
            id, userId, type, comment
        )
            .subscribeOn(schedulers.io())
            .map { it.data }

    override fun updateComment(
        id: Long,
        userId: Long,
        type: String,
        comment: String,
        commentId: Long
    ): Flowable<CommentResponse> =
        api.updateComment(id, userId, type, comment, commentId)
            .subscribeOn(schedulers.io())
            .map { it.data }

    /**
     * The language sent is the text before the first hyphen, so a stored "pt-BR" becomes "pt". A
     * locale with no hyphen is sent whole, and a null locale gives "en".
     */
    override fun getFeedDetails(
        userId: Long,
        movieId: Long,
        type: String,
        commentId: Long?
    ): Flowable<FeedDetailsResponseData> =
        api.getFeedDetails(
            userId,
            movieId,
            type,
            commentId,
            // language part of the stored locale, English by default
            localStorage.locale?.substringBefore("-") ?: "en"
        )
            .subscribeOn(schedulers.io())
            .map { it.data }
            .map {
                // oldest comments first
                if (it.comments != null && it.comments!!.size > 1) {
                    // Sorts the existing list in place by created_at, ascending. A null list or
                    // one with zero or one item is returned untouched.
                    it.comments!!.sortBy { it.created_at }
                }
                it
            }

    /**
     * This call is not mapped, so callers receive the response body as it is.
     */
    override fun removeComment(commentId: Long,userId: Long): Flowable<ResponseBody> {
        return ratersApi.removeComment(
            commentId, userId
        ).subscribeOn(schedulers.io())
    }

}
