package com.tellenia.app.fragment.profile.data

import com.tellenia.app.followds.FollowDataSource
import com.tellenia.app.network.requests.AppRatedUpdateRequest
import com.tellenia.app.network.requests.ProStatusUpdateRequest
import com.tellenia.app.network.requests.ProStatusUpdateSimpleRequest
import com.tellenia.app.network.responses.EmptyUserResponse
import com.tellenia.app.network.responses.StatisticsResponse
import com.tellenia.data.entity.response.user.RatersUserResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

/**
 * Implementations must also provide every call of FollowDataSource.
 */
interface ProfileDataSource : FollowDataSource {
    fun getStatistics(userId: Long, lang: String): Flowable<StatisticsResponse>

    /**
     * blockUserId defaults to null, so callers may pass only userId.
     */
    fun blockUser(userId: Long, blockUserId: Long? = null): Flowable<ResponseBody>

    /**
     * Takes the same arguments as blockUser, with the same null default for blockUserId.
     */
    fun unblockUser(userId: Long, blockUserId: Long? = null): Flowable<ResponseBody>

    /**
     * Save and verify pro account status for the given purchase token.
     */
    fun saveAndCheckReceipt(userId: Long, purchaseToken: String): Flowable<ResponseBody>

    /**
     * Update the user's pro status.
     */
    fun updateProStatus(proStatusRequest: ProStatusUpdateRequest): Flowable<EmptyUserResponse>

    /**
     * Set the user's pro status as expired.
     */
    fun disableProStatus(proStatusRequest: ProStatusUpdateSimpleRequest): Flowable<EmptyUserResponse>

    /**
     * Update app rated state of the user.
     */
    fun updateAppRatedState(newUser: AppRatedUpdateRequest): Flowable<RatersUserResponse>

}
