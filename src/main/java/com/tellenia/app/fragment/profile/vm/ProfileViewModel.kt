/*
 * Loads and edits the data behind a user profile screen. Profile loads, follow and block actions
 * run in coroutines through use cases. Their results go to LiveData fields: `user` for the
 * profile, `followState` and `blockUserState` for action progress. Rating and pro-subscription
 * updates go through the repository's Rx streams instead; their subscriptions are added to
 * `disposables` and they also rewrite the locally stored user. Many paths post to the same `user`
 * field, so observers see whichever value was posted last, and `updateProStatus` needs a purchase
 * with at least one SKU.
 */
package com.tellenia.app.fragment.profile.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.results
import com.tellenia.app.base.toViewState
import com.tellenia.app.fragment.profile.data.ProfileRepository
import com.tellenia.app.model.ProgressModel
import com.tellenia.app.model.UserStatusModel
import com.tellenia.app.network.requests.AppRatedUpdateRequest
import com.tellenia.app.network.requests.ProStatusUpdateRequest
import com.tellenia.app.network.requests.ProStatusUpdateSimpleRequest
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.model.user.UserProfile
import com.tellenia.domain.model.user.status.UserStatus
import com.tellenia.domain.model.user.status.UserStatusDetails
import com.tellenia.domain.model.user.status.UserStatusLevel
import com.tellenia.domain.usecase.user.BlockUserUseCase
import com.tellenia.domain.usecase.user.FollowUserUseCase
import com.tellenia.domain.usecase.user.GetOwnProfileUseCase
import com.tellenia.domain.usecase.user.GetUserDetailsByNameUseCase
import com.tellenia.domain.usecase.user.GetUserDetailsUseCase
import com.tellenia.domain.usecase.user.GetUserStatusLevelsUseCase
import com.tellenia.domain.usecase.user.UnBlockUserUseCase
import com.tellenia.domain.usecase.user.UnFollowUserUseCase
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class ProfileViewModel(
    app: Application,
    private val getUserStatusLevelsUseCase: GetUserStatusLevelsUseCase,
    private val followUserUseCase: FollowUserUseCase,
    private val unFollowUserUseCase: UnFollowUserUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val unBlockUserUseCase: UnBlockUserUseCase,
    private val getOwnProfileUseCase: GetOwnProfileUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getUserDetailsByNameUseCase: GetUserDetailsByNameUseCase,
    private val repo: ProfileRepository,
    private val localStorage: LocalStorage,
    private val exceptionParser: ExceptionParser
) : BaseViewModel(app) {

    var isExpanded: Boolean = true
    /**
     * Shared output for the profile being shown: profile loads, the rating update, pro-status
     * changes and `saveUserStatus` all post into it, and the latest post wins.
     */
    val user =  MutableLiveData<RatersUser>()

    private val _profileState =  MutableLiveData<ViewState<UserProfile>>()
    val profileState:  LiveData<ViewState<UserProfile>> get() =  _profileState

    private val _followState =  MutableLiveData<ViewState<FollowUserResult>>()
    val followState:  LiveData<ViewState<FollowUserResult>> get() =  _followState
    private val _proState =  MutableLiveData<Int>()
    val proState:  LiveData<Int> get() =  _proState

    private val _userStatusLevels =  MutableLiveData<List<UserStatusLevel>>()
    val userStatusLevels:  LiveData<List<UserStatusLevel>> get() =  _userStatusLevels

    private val _userStatus =  MutableLiveData<UserStatusDetails>()
    val userStatus:  LiveData<UserStatusDetails> get() =  _userStatus

    private val _blockUserState: MutableLiveData<ViewState<String?>> =  SingleLiveEvent()
    val blockUserState:  LiveData<ViewState<String?>> get() =  _blockUserState

    /**
     * Posts nothing when the repository has no stored user, so `user` keeps its previous value.
     */
    fun postUserFromPrefs() {
        repo.getLocalUser()?.let {
            user.postValue(
                PresentationMappers.mapToRatersUser(it)
            )
        }
    }

    /**
     * All three arguments default to null, and `copy` writes whatever is passed, so an omitted
     * argument clears that field in the stored user rather than keeping it.
     */
    private fun updateLocalProStatus(firstProSubscribe: Long? = null, lastProSubscribe: Long? = null, nextProAutosubscribe: Long? = null) {
        localStorage.user?.let {
            val updatedUser = it.copy(
                firstProSubscribe = firstProSubscribe,
                lastProSubscribe = lastProSubscribe,
                nextProAutoSubscribe = nextProAutosubscribe,
            )

            localStorage.user = updatedUser
            // Because `postValue` delivers only the latest value pending on the main thread, this
            // post can be replaced by the one below before observers see it.
            user.postValue(updatedUser)
        }


        // Posts the repository's stored user a second time, mapped to a `RatersUser`; when both
        // posts land before the main thread runs, only this one reaches observers.
        repo.getLocalUser()?.let {
            user.postValue(
                PresentationMappers.mapToRatersUser(it)
            )
        }
    }

    /**
     * Read from the repository on every access rather than cached in the view model.
     */
    val localUser: RatersUserModel? get() = repo.getLocalUser()
    /**
     * Falls back to -1 when no id is stored, which `getUserProfile` treats the same as "own
     * profile".
     */
    val userId: Long get() = localStorage.userId ?: -1

    fun updateAppRatedByUserState(appRating:Int,userId:Long){

            // The popup time is sent as whole seconds in a string, e.g. 12_345 ms becomes "12".
            // The loading state from `startWith` is emitted ahead of the response.
            disposables.add(
                repo.updateAppRatedState(AppRatedUpdateRequest(user_id = userId,app_rating = appRating, popup_showed_date = (System.currentTimeMillis()  /  1000).toString(),popup_showed = 1))
                    .map { d -> d.toViewState() }
                    .startWith(ViewState.loading())
                    .subscribe({
                        // Every emitted state passes through here, including the leading loading
                        // state; only a non-null `results` is posted to `user`.
                        it.results?.let {
                            user.postValue(
                                it
                            )
                        }
                    },{
                        // Failures are only printed and reported to Crashlytics; no error state
                        // reaches the UI.
                        it.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(it)
                    })
            )



    }

    fun getUserProfileByName(userName:String){
        viewModelScope.launch {
            getUserDetailsByNameUseCase.invoke(
                GetUserDetailsByNameUseCase.Params(userName = userName)
            ).onSuccess {
                // On failure the exception is recorded and `user` is left unchanged.
                user.postValue(it)
            }.onFailure {
                exception->
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    fun getUserProfile(authorId: Long? = null) {
        // Routes null, -1 or the signed-in id to the own-profile call; e.g. with no stored id,
        // `userId` is -1, so `getUserProfile(-1)` loads the own profile.
        if (authorId == null || authorId == -1L || authorId == userId) {
            getOwnProfile()
        } else {
            getRatersUserProfile(authorId)
        }
    }

    private fun getRatersUserProfile(authorId: Long) {
        viewModelScope.launch {
            getUserDetailsUseCase.invoke(
                GetUserDetailsUseCase.Params(id = authorId)
            ).onSuccess { ratersUser ->
                user.postValue(ratersUser)
            }.onFailure { exception ->
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    private fun getOwnProfile() {
        viewModelScope.launch {
            getOwnProfileUseCase.invoke()
                .onSuccess { ownProfile ->
                    user.postValue(ownProfile)
                }.onFailure { exception ->
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
        }
    }

    fun follow(id: Long) {
        viewModelScope.launch {
            // The current user's id falls back to -1 when the repository has none, and the request
            // is still sent with that value.
            FollowUserUseCase.Params(
                userId = repo.getLocalUserId() ?: -1,
                friendId = id
            ).also { params ->
                _followState.postValue(ViewState.loading())
                // Observers always see loading first, then either the follow result or the parsed
                // error, on the same `followState` field that `unfollow` uses.
                followUserUseCase.invoke(params)
                    .onSuccess { followUserResult ->
                        _followState.postValue(ViewState.result(followUserResult))
                    }.onFailure { exception ->
                        _followState.postValue(ViewState.error(exceptionParser.parse(exception)))
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
            }
        }
    }

    fun unfollow(id: Long) {
        viewModelScope.launch {
            UnFollowUserUseCase.Params(
                userId = repo.getLocalUserId() ?: -1,
                friendId = id
            ).also { params ->
                _followState.postValue(ViewState.loading())
                // Shares `followState` with `follow`, so a screen cannot tell from the state alone
                // which action produced it.
                unFollowUserUseCase.invoke(params)
                    .onSuccess { followUserResult ->
                        _followState.postValue(ViewState.result(followUserResult))
                    }.onFailure { exception ->
                        _followState.postValue(ViewState.error(exceptionParser.parse(exception)))
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
            }
        }
    }


    fun blockUser(blockingUserId: Long) {
        viewModelScope.launch {
            BlockUserUseCase.Params(
                userId = repo.getLocalUserId() ?: -1,
                blockedUserId = blockingUserId
            ).also { params ->
                _blockUserState.postValue(ViewState.loading())
                // Loading is posted before the call, so the view sees loading and then either the
                // fixed message or the parsed error.
                blockUserUseCase.invoke(params)
                    .onSuccess {
                        _blockUserState.postValue(ViewState.result("Thank you for your feedback! We will review the matter reported and the user has been blocked."))
                        // Reloads the blocked user's profile so the view reflects the new state;
                        // if the id equals the signed-in user, `getUserProfile` loads the own
                        // profile instead.
                        getUserProfile(blockingUserId)
                    }.onFailure { exception ->
                        _blockUserState.postValue(ViewState.error(exceptionParser.parse(exception)))
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
            }
        }
    }


    fun unblockUser(blockedUserId: Long) {
        viewModelScope.launch {
            UnBlockUserUseCase.Params(
                userId = repo.getLocalUserId() ?: -1,
                blockedUserId = blockedUserId
            ).also { params ->
                _blockUserState.postValue(ViewState.loading())
                // On success nothing more is posted to `blockUserState` after loading; the only
                // follow-up is the profile reload below.
                unBlockUserUseCase.invoke(params)
                    .onSuccess {
                        getUserProfile(blockedUserId)
                    }.onFailure { exception ->
                        _blockUserState.postValue(ViewState.error(exceptionParser.parse(exception)))
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
            }
        }
    }


    /**
     * Makes the same `BlockUserUseCase` call with the same params and the same success message as
     * `blockUser`.
     */
    fun reportUser(blockingUserId: Long) {
        viewModelScope.launch {
            BlockUserUseCase.Params(
                userId = repo.getLocalUserId() ?: -1,
                blockedUserId = blockingUserId
            ).also { params ->
                _blockUserState.postValue(ViewState.loading())
                blockUserUseCase.invoke(params)
                    .onSuccess {
                        _blockUserState.postValue(ViewState.result("Thank you for your feedback! We will review the matter reported and the user has been blocked."))
                        getUserProfile(blockingUserId)
                    }.onFailure { exception ->
                        _blockUserState.postValue(ViewState.error(exceptionParser.parse(exception)))
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
            }
        }
    }



    fun updateProStatus(firstProSubscribe: Long?, proActive: Int, userId: Long, purchaseModel: Purchase) {
        val expireDate = Calendar.getInstance()
        expireDate.time = Date(purchaseModel.purchaseTime)

        // Only the first SKU of the purchase decides the plan, and indexing it throws when the
        // list is empty. Any SKU other than the two named ones counts as weekly.
        val subtype = when (purchaseModel.skus[0]) {
            "premium_monthly" -> {
                // Expiry is the purchase time plus one calendar month; e.g. a purchase late in
                // January lands on the matching day of February, clamped to that month's last day.
                expireDate.add(Calendar.MONTH, 1)
                "month"
            }
            "premium_yearly" -> {
                expireDate.add(Calendar.YEAR, 1)
                "year"
            }
            else -> {
                // The fallback adds one week to the purchase time, and the subscription type
                // becomes "week".
                expireDate.add(Calendar.WEEK_OF_YEAR, 1)
                "week"
            }
        }

        // `firstProSubscribe` is sent only when the caller passes null, as the purchase time in
        // seconds (e.g. 5_000 ms becomes 5); otherwise the field goes as null. Every timestamp is
        // divided by 1000 to turn milliseconds into seconds.
        disposables.add(
            this.repo.updateProStatus(
                ProStatusUpdateRequest(
                    user_id = userId,
                    proActive = proActive,
                    subscribeType = subtype,
                    firstProSubscribe = if (firstProSubscribe == null) purchaseModel.purchaseTime / 1000 else null,
                    lastProSubscribe = purchaseModel.purchaseTime / 1000,
                    nextProAutosubscribe = expireDate.timeInMillis / 1000,
                    android_device = 1,
                    purchase_ref = purchaseModel.purchaseToken
                )
            )
                .map { d -> d.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    it.results?.let {
                        // Writes the same three values to the stored user. When the caller passed
                        // a non-null `firstProSubscribe`, the stored copy's field becomes null
                        // through `copy`.
                        updateLocalProStatus(
                            firstProSubscribe = if (firstProSubscribe == null) purchaseModel.purchaseTime / 1000 else null,
                            lastProSubscribe = purchaseModel.purchaseTime / 1000,
                            nextProAutosubscribe = expireDate.timeInMillis / 1000
                        )
                        // Set only after the local user has been updated, so an observer of
                        // `proState` can read the new pro dates from the stored user.
                        _proState.postValue(1)
                    }
                }, {
                    // On failure no pro state or local change is made; the error is only printed
                    // and recorded.
                    it.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        )
    }

    /**
     * All arguments pass straight into the request without checks, and `lastProUnSubscribe` may be
     * null.
     */
    fun disableProStatus(proActive: Int, userId: Long, androidDevice: Int, lastProUnSubscribe: Long?) {
        disposables.add(
            this.repo.disableProStatus(
                ProStatusUpdateSimpleRequest(
                    user_id = userId,
                    proActive = proActive,
                    android_device = androidDevice,
                    lastProUnSubscribe = lastProUnSubscribe
                )
            )
                .map { d -> d.toViewState() }
                .startWith(ViewState.loading())
                .subscribe({
                    it.results?.let {
                        // On success the stored user is re-posted as it is; the pro fields in
                        // local storage are not changed here.
                        postUserFromPrefs()
                    }
                }, {
                    it.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        )
    }

    fun getUserStatusLevels(userId: Long) {
        viewModelScope.launch {
            // There is no failure branch, so an error leaves `userStatusLevels` unchanged and is
            // neither shown nor recorded.
            getUserStatusLevelsUseCase.invoke(GetUserStatusLevelsUseCase.Params(userId))
                .onSuccess { statusLevels ->
                    _userStatusLevels.postValue(statusLevels)
                }
        }
    }

    fun saveUserStatus(userStatus: UserStatus) {
        // Does nothing when there is no stored user. Otherwise it rebuilds the level and progress
        // counters from the given status and keeps every other field of the stored user.
        repo.getLocalUser()?.let { userModel ->
            val ratersUserData = userModel.copy(
                userLevel = UserStatusModel(
                    name = userStatus.name,
                    icon = userStatus.icon,
                    progress = userStatus.progress,
                    isNewLevel = userStatus.isNewLevel,
                    params = ProgressModel(
                        ratings = userStatus.params.ratings,
                        watchListed = userStatus.params.watchListed,
                        reviews = userStatus.params.reviews,
                        followings = userStatus.params.followings,
                        discussionBoards = userStatus.params.discussionBoards,
                        followers = userStatus.params.followers
                    )
                )
            )
            // The mapped user is saved through the repository before it is posted, so later reads
            // of the stored user match what observers receive.
            PresentationMappers.mapToRatersUser(ratersUserData).let {
                repo.saveUser(it)
                user.postValue(it)
            }
        }
    }
}
