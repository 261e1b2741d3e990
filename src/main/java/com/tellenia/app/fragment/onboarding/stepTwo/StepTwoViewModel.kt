package com.tellenia.app.fragment.onboarding.stepTwo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.Status
import com.tellenia.app.base.ViewState
import com.tellenia.app.model.UserSourceType
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.FacebookUser
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.model.user.SearchedUser
import com.tellenia.domain.usecase.user.FollowUserUseCase
import com.tellenia.domain.usecase.user.GetFacebookFriendsUseCase
import com.tellenia.domain.usecase.user.GetRecommendedUsersUseCase
import com.tellenia.domain.usecase.user.SearchUsersUseCase
import com.tellenia.domain.usecase.user.SkipOnboardingUseCase
import com.tellenia.domain.usecase.user.UnFollowUserUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class StepTwoViewModel(
    app: Application,
    private val localStorage: LocalStorage,
    private val getFacebookFriendsUseCase: GetFacebookFriendsUseCase,
    private val getRecommendedUsersUseCase: GetRecommendedUsersUseCase,
    private val followUserUseCase: FollowUserUseCase,
    private val unFollowUserUseCase: UnFollowUserUseCase,
    private val searchUsersUseCase: SearchUsersUseCase,
    private val skipOnboardingUseCase: SkipOnboardingUseCase,
    private val exceptionParser: ExceptionParser,
    private val appEventsTracker: AppEventsTracker,
) : BaseViewModel(app) {

    // The use cases are started before their flows are cached.
    init {
        // When no user id is stored, -1 is sent in its place; the same fallback is used for every
        // request in this class.
        getFacebookFriendsUseCase.invoke(
            GetFacebookFriendsUseCase.Params(
                userId = localStorage.userId ?: -1
            )
        )
        getRecommendedUsersUseCase.invoke(
            GetRecommendedUsersUseCase.Params(
                userId = localStorage.userId ?: -1
            )
        )
    }

    val facebookFriendsPagedFlow: Flow<PagingData<FacebookUser>> = getFacebookFriendsUseCase
        .flow
        .cachedIn(viewModelScope)

    val recommendedUsersPagedFlow: Flow<PagingData<PopularUser>> = getRecommendedUsersUseCase
        .flow
        .cachedIn(viewModelScope)

    val searchUsersListFlow: Flow<PagingData<SearchedUser>> = searchUsersUseCase
        .flow
        .cachedIn(viewModelScope)

    /**
     * The query starts as an empty string, not null.
     */
    val query: MutableLiveData<String> = MutableLiveData("")

    private val _followState = MutableLiveData<ViewState<Pair<Int, FollowUserResult>>>()
    val followState: LiveData<ViewState<Pair<Int, FollowUserResult>>> get() = _followState

    private val _followSearchState = MutableLiveData<ViewState<Pair<Int, FollowUserResult>>>()
    val followSearchState: LiveData<ViewState<Pair<Int, FollowUserResult>>> get() = _followSearchState

    private val _followFacebookUserState =
        MutableLiveData<ViewState<Pair<Int, FollowUserResult>>>()
    val followFacebookUserState: LiveData<ViewState<Pair<Int, FollowUserResult>>> get() = _followFacebookUserState

    private val _followingUsersCount = MutableLiveData<Int>()
    val followingUsersCount: LiveData<Int> get() = _followingUsersCount

    private val _skipOnboardingStatus = MutableLiveData<Status>()
    val skipOnboardingStatus: LiveData<Status> get() = _skipOnboardingStatus

    fun follow(id: Long, position: Int, userSourceType: UserSourceType) {
        viewModelScope.launch {
            val params = FollowUserUseCase.Params(
                userId = localStorage.userId ?: -1,
                friendId = id,
            )
            // Loading always goes to _followState, whatever the source, while the result or error
            // goes to the LiveData chosen by userSourceType. postValue keeps only the latest
            // pending value, so if the result reaches _followState before the main thread runs,
            // observers see only the result.
            _followState.postValue(ViewState.loading())
            followUserUseCase.invoke(params)
                .onSuccess {
                    // The list position travels with the result so the observer can update that
                    // one row.
                    when (userSourceType) {
                        UserSourceType.SEARCH_USER -> _followSearchState.postValue(
                            ViewState.result(
                                position to it
                            )
                        )

                        UserSourceType.FACEBOOK_FRIENDS -> _followFacebookUserState.postValue(
                            ViewState.result(
                                position to it
                            )
                        )

                        else -> {
                            _followState.postValue(ViewState.result(position to it))
                        }
                    }
                }
                .onFailure {
                    when (userSourceType) {
                        UserSourceType.SEARCH_USER -> _followSearchState.postValue(
                            ViewState.error(
                                exceptionParser.parse(
                                    it
                                )
                            )
                        )

                        UserSourceType.FACEBOOK_FRIENDS -> _followFacebookUserState.postValue(
                            ViewState.error(
                                exceptionParser.parse(
                                    it
                                )
                            )
                        )

                        else -> _followState.postValue(ViewState.error(exceptionParser.parse(it)))
                    }
                    // Every failed follow is recorded, after the error state has been posted.
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
        }
    }

    fun unfollow(id: Long, position: Int, userSourceType: UserSourceType) {
        viewModelScope.launch {
            val params = UnFollowUserUseCase.Params(
                userId = localStorage.userId ?: -1,
                friendId = id,
            )
            // As in follow, loading is always posted to _followState, while the outcome goes to
            // the LiveData that matches the source.
            _followState.postValue(ViewState.loading())
            unFollowUserUseCase.invoke(params).onSuccess {
                when (userSourceType) {
                    UserSourceType.SEARCH_USER -> _followSearchState.postValue(
                        ViewState.result(
                            position to it
                        )
                    )

                    UserSourceType.FACEBOOK_FRIENDS -> _followFacebookUserState.postValue(
                        ViewState.result(
                            position to it
                        )
                    )

                    else -> {
                        _followState.postValue(ViewState.result(position to it))
                    }
                }
            }.onFailure {
                when (userSourceType) {
                    UserSourceType.SEARCH_USER -> _followSearchState.postValue(
                        ViewState.error(
                            exceptionParser.parse(
                                it
                            )
                        )
                    )

                    UserSourceType.FACEBOOK_FRIENDS -> _followFacebookUserState.postValue(
                        ViewState.error(
                            exceptionParser.parse(
                                it
                            )
                        )
                    )

                    else -> _followState.postValue(ViewState.error(exceptionParser.parse(it)))
                }
                // Every failed unfollow is recorded, after the error state has been posted.
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    fun updateFollowingUsersCounter() {
        // This sets value directly, so it must run on the main thread. An unset counter counts as
        // 0, so the first call gives 1, and 4 becomes 5.
        _followingUsersCount.value = (_followingUsersCount.value ?: 0) + 1
    }

    fun setFollowingUsersCount(count: Int) {
        // This also sets value directly and must run on the main thread. It replaces any count
        // built up by updateFollowingUsersCounter.
        _followingUsersCount.value = (count)
    }

    fun searchUsers(query: String) {
        val params = SearchUsersUseCase.Params(
            userId = localStorage.userId ?: -1,
            query = query,
        )
        // The query is passed as given, empty included. Results come through searchUsersListFlow,
        // which is cached in viewModelScope and keeps its pages across collectors.
        searchUsersUseCase.invoke(params)
    }

    fun skipOnboarding() {
        viewModelScope.launch {
            val params = SkipOnboardingUseCase.Params(
                userId = localStorage.userId ?: -1,
            )
            // The onboarding is marked as skipped whatever the result.
            skipOnboardingUseCase.invoke(params)
            // The flag is stored and the events are sent before Success is posted, so an observer
            // that reacts to Success can read the flag.
            withContext(Dispatchers.Main) {
                localStorage.userSkippedOnboarding = true
                appEventsTracker.sendEvent("onboarding_skipped")
                appEventsTracker.sendAttributionEvent(
                    "af_tutorial_completion", mapOf(
                        "af_onboarding_status" to "skipped"
                    )
                )
                _skipOnboardingStatus.postValue(Status.Success)
            }
        }
    }
}
