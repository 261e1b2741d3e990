/*
 * Implements follow and unfollow by calling the API, subscribing on the io scheduler, and
 * unwrapping each API response to its data field. Both methods have the same shape and differ only
 * in which endpoint they call.
 */
package com.tellenia.app.fragment.profile.fragments.followers.data

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers

import io.reactivex.Flowable

class FollowersDataSourceImpl(
    private val api: RatersAdmin,
    private val schedulers: BaseSchedulers
) : FollowersDataSource {

    override fun unfollow(userId: Long, friendId: Long): Flowable<FollowResponse> {
        return api.unfollow(userId, friendId)
            .subscribeOn(schedulers.io())
            .map {
                // The wrapper is dropped here, so downstream code receives just the
                // FollowResponse.
                it.data
            }
    }

    override fun follow(userId: Long, friendId: Long): Flowable<FollowResponse> {
        return api.follow(userId, friendId)
            .subscribeOn(schedulers.io())
            .map {
                it.data
            }
    }
}
