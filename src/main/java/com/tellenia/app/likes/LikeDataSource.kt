/*
 * Declares the remote like call for a user and a movie; the type defaults to "rating".
 */
package com.tellenia.app.likes

import com.tellenia.app.network.responses.LikeResponse

import io.reactivex.Flowable

interface LikeDataSource {
    fun like(userId: Long,
             movieId: Long,
             type: String = "rating"): Flowable<LikeResponse>
}
