/*
 * Puts a local user cache in front of a remote profile data source and turns each remote Flowable
 * into a stream of Either values, so failures arrive as Left errors instead of stream errors.
 * After a successful update, the code writes the changed user into LocalStorage and logs it to
 * Crashlytics before it re-emits the result. Pro activation chains two remote calls, and the
 * status update is sent only after the receipt check succeeds.
 */
package com.tellenia.app.fragment.profile.data

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.requests.AppRatedUpdateRequest
import com.tellenia.app.network.requests.ProStatusUpdateRequest
import com.tellenia.app.network.requests.ProStatusUpdateSimpleRequest
import com.tellenia.app.network.responses.EmptyUserResponse
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.network.responses.StatisticsResponse
import com.tellenia.app.network.responses.toError
import com.tellenia.app.platform.left
import com.tellenia.app.platform.right
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser
import io.reactivex.Flowable

class ProfileRepository(val localStorage: LocalStorage, private val remote: ProfileDataSource) {

    /**
     * Returns null when no user is stored; otherwise converts the stored domain user into the
     * presentation model.
     */
    fun getLocalUser(): RatersUserModel? = localStorage.user?.let { PresentationMappers.mapToRatersUserModel(it) }

    fun getLocalUserId(): Long? {
        return localStorage.user?.id
    }

    fun updateAppRatedState(newUser: AppRatedUpdateRequest): Flowable<Either<RatersException, RatersUser>> {
        // onErrorReturn sits before flatMap, so a remote failure becomes a Left that saveUser
        // receives and passes through, and the stream completes instead of erroring.
        return remote.updateAppRatedState(newUser)
            .map { right(Mappers.mapToRatersUser(it)) }
            .onErrorReturn { it.printStackTrace(); left(it.toError()) }
            .flatMap { saveUser(it) }
    }

    /**
     * A Left is re-emitted untouched and the stored user is left as it was; only a Right replaces
     * the cached user.
     */
    fun saveUser(results: Either<RatersException, RatersUser>): Flowable<Either<RatersException, RatersUser>> {
        return when (results) {
            is Either.Left -> Flowable.just(results)
            is Either.Right -> {
                localStorage.user = results.b
                FirebaseCrashlytics.getInstance().log(localStorage.user.toString())
                Flowable.just(results)
            }
        }
    }

    /**
     * Overwrites the cached user directly for callers that already hold a domain user, and writes
     * the same Crashlytics log line as the Either overload.
     */
    fun saveUser(user: RatersUser) {
        localStorage.user = user
        FirebaseCrashlytics.getInstance().log(localStorage.user.toString())
    }

    // Checks the purchase receipt first, then updates the pro status and stores it in the local user
    fun updateProStatus(proStatusRequest: ProStatusUpdateRequest): Flowable<Either<RatersException, EmptyUserResponse>> {
        // A failed receipt check yields a Left that is re-emitted as is, so remote.updateProStatus
        // is never called for it.
        return remote.saveAndCheckReceipt(
            proStatusRequest.user_id,
            proStatusRequest.purchase_ref
        )
            .map { right(it) }
            .onErrorReturn { it.printStackTrace(); left(it.toError()) }
            .flatMap { receipt ->
                when (receipt) {
                    is Either.Left -> Flowable.just<Either<RatersException, EmptyUserResponse>>(receipt)
                    is Either.Right -> remote.updateProStatus(proStatusRequest)
                        .map { right(it) }
                        .onErrorReturn { it.printStackTrace(); left(it.toError()) }
                        .flatMap {
                            when (it) {
                                is Either.Left -> Flowable.just(it)
                                is Either.Right -> {


                                    // The cache is patched from the request fields, not from the
                                    // response; integer flags become true only when equal to 1,
                                    // for example proActive 1 gives true and 0 gives false. With
                                    // no stored user, the safe call gives null, and null is
                                    // assigned back.
                                    localStorage.user = localStorage.user?.copy(
                                        proActive = proStatusRequest.proActive == 1,
                                        subscribeType = proStatusRequest.subscribeType,
                                        androidDevice = proStatusRequest.android_device == 1,
                                        firstProSubscribe = proStatusRequest.firstProSubscribe,
                                        nextProAutoSubscribe = proStatusRequest.nextProAutosubscribe,
                                        lastProSubscribe = proStatusRequest.lastProSubscribe,
                                    )

                                    FirebaseCrashlytics.getInstance()
                                        .log(localStorage.user.toString())
                                    Flowable.just(it)
                                }
                            }
                        }
                }
            }
    }

    fun disableProStatus(proStatusRequest: ProStatusUpdateSimpleRequest): Flowable<Either<RatersException, EmptyUserResponse>> {
        return remote.disableProStatus(proStatusRequest)
            .map { right(it) }
            .onErrorReturn { it.printStackTrace(); left(it.toError()) }
            .flatMap {
                // Flags are derived as in updateProStatus, with android_device equal to 1 giving
                // true, and only proActive, androidDevice and lastProUnsubscribe change on the
                // cached copy.
                localStorage.user = localStorage.user?.copy(
                    proActive = proStatusRequest.proActive == 1,
                    androidDevice = proStatusRequest.android_device == 1,
                    lastProUnsubscribe = proStatusRequest.lastProUnSubscribe,
                )
                FirebaseCrashlytics.getInstance().log(localStorage.user.toString())
                Flowable.just(it)
            }
    }

    fun getStatistics(userId: Long): Flowable<Either<RatersException, StatisticsResponse>> {
        // Without a stored locale the request uses "en". Errors map to Left as elsewhere, but
        // without printStackTrace.
        return remote.getStatistics(userId, localStorage.locale ?: "en")
            .map { right(it) }
            .onErrorReturn { left(it.toError()) }
    }
}
