/*
 * Forwards profile actions (blocking, following, receipt checks, pro status, app-rating state and
 * statistics) to two network interfaces: adminApi for follow, rating and pro-status calls, and api
 * for the rest. Each method returns a Flowable with subscribeOn(schedulers.io()), so the network
 * work runs on the io scheduler, and the observing thread is left to the caller. Several methods
 * unwrap the response's data field before emitting. The class holds no mutable state, so calls are
 * independent and can be made in any order.
 */
package com.tellenia.app.fragment.profile.data

import android.util.Log
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.requests.AppRatedUpdateRequest
import com.tellenia.app.network.requests.ProStatusUpdateRequest
import com.tellenia.app.network.requests.ProStatusUpdateSimpleRequest
import com.tellenia.app.network.responses.EmptyUserResponse
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.network.responses.StatisticsResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers
import com.tellenia.data.entity.response.user.RatersUserResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

class ProfileDataSourceImpl(
    private val schedulers: BaseSchedulers,
    private val adminApi: RatersAdmin,
    private val api: RatersApi
): ProfileDataSource {

    override fun blockUser(userId: Long, blockUserId: Long?): Flowable<ResponseBody> {
        // blockUserId may be null and is passed to the api unchanged; the ResponseBody is emitted
        // as is.
        return api.blockUser(userId, blockUserId)
            .subscribeOn(schedulers.io())
    }

    override fun unblockUser(userId: Long, blockUserId: Long?): Flowable<ResponseBody> {
        return api.unblockUser(userId, blockUserId)
            .subscribeOn(schedulers.io())
    }

    override fun updateAppRatedState(newUser: AppRatedUpdateRequest): Flowable<RatersUserResponse> {
        // Because the admin call is made inside flatMap, it happens only when the chain is
        // subscribed, on the io scheduler, not when this method is called.
        return Flowable.just(newUser)
            .flatMap {
                adminApi.updateAppRatedByUser(it.app_rating, it.user_id, it.popup_showed_date, it.popup_showed)
                    .map { response -> response.data }
            }.subscribeOn(schedulers.io())
    }

    override fun saveAndCheckReceipt(userId: Long, purchaseToken: String): Flowable<ResponseBody> {
        return api.saveAndCheckReceipt(userId, purchaseToken)
            .subscribeOn(schedulers.io())
    }

    override fun follow(userId: Long, friendId: Long): Flowable<FollowResponse> {
        return adminApi.follow(userId, friendId)
            .subscribeOn(schedulers.io())
            .map {
                // Emits only the data part of the admin response, so callers never see the outer
                // wrapper.
                it.data
            }
    }

    override fun unfollow(userId: Long, friendId: Long): Flowable<FollowResponse> {
        return adminApi.unfollow(userId, friendId)
            .subscribeOn(schedulers.io())
            .map {
                it.data
            }
    }

    override fun updateProStatus(proStatusRequest: ProStatusUpdateRequest): Flowable<EmptyUserResponse> {
        // Writes the whole request's toString at error level under tag BILLING_LOG on every call,
        // before any subscription.
        Log.e("BILLING_LOG", "new upgradeProStatus request: $proStatusRequest")
        return Flowable.just(proStatusRequest)
            .flatMap {
                adminApi.updateProStatus(
                    it.user_id,
                    it.proActive,
                    it.subscribeType,
                    it.firstProSubscribe,
                    it.lastProSubscribe,
                    it.nextProAutosubscribe,
                    it.purchase_ref
                ).map { response -> response.data }
            }.subscribeOn(schedulers.io())
    }

    override fun disableProStatus(proStatusRequest: ProStatusUpdateSimpleRequest): Flowable<EmptyUserResponse> {
        return Flowable.just(proStatusRequest)
            .flatMap {
                adminApi.disableProStatus(it.user_id, it.proActive, it.lastProUnSubscribe)
                    .map { response -> response.data }
            }.subscribeOn(schedulers.io())
    }

    override fun getStatistics(userId: Long, lang: String): Flowable<StatisticsResponse> {
        // Sends only the part of the language tag before the first dash, so "en-US" becomes "en"
        // and a tag with no dash, such as "fr", is sent whole.
        return api.getUserStatistics(userId, lang.substringBefore("-"))
            .subscribeOn(schedulers.io())
            .map {
                it
            }
    }
}
