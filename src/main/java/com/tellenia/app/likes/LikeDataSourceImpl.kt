/*
 * Sends a like through the RatersAdmin API, subscribed on the IO scheduler, and returns the first
 * item of the response data.
 */
package com.tellenia.app.likes

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.LikeResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers

import io.reactivex.Flowable

class LikeDataSourceImpl(val api: RatersAdmin,
                         val schedulers: BaseSchedulers) : LikeDataSource {

    override fun like(userId: Long,
                      movieId: Long,
                      type: String): Flowable<LikeResponse> {
        return api.like(userId, movieId, type)
                .subscribeOn(schedulers.io())
                .map { it.data[0] }
    }
}
