/*
 * Contract for following and unfollowing a friend by user id, each emitting FollowResponse through
 * a Flowable.
 */
package com.tellenia.app.followds

import com.tellenia.app.network.responses.FollowResponse

import io.reactivex.Flowable

interface FollowDataSource {
    fun follow(userId: Long,friendId: Long): Flowable<FollowResponse>
    fun unfollow(userId: Long,friendId: Long): Flowable<FollowResponse>
}
