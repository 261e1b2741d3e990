/*
 * Calls the RatersAdmin follow and unfollow endpoints and unwraps each response to its data
 * payload. Errors pass through to the caller.
 */
package com.tellenia.app.fragment.likes

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers
import io.reactivex.Flowable

class LikesRemoteDataSourceImpl(
    private val followApi: RatersAdmin,
    val schedulers: BaseSchedulers
) : LikesRemoteDataSource {

    override fun follow(userId: Long, friendId: Long): Flowable<FollowResponse> {
        // subscribeOn puts only the subscription on the io scheduler, so the caller picks the
        // observing thread.
        return followApi.follow(userId, friendId).subscribeOn(schedulers.io()).map {
            it.data
        }
    }

    override fun unfollow(userId: Long, friendId: Long): Flowable<FollowResponse> {
        return followApi.unfollow(userId, friendId).subscribeOn(schedulers.io()).map {
            it.data
        }
    }
}
