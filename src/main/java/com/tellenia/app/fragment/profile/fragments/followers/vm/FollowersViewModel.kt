/*
 * Backs a followers screen with two paged lists of RatersUserModel: one for a profile's followers
 * and one for name search, each with its own data source factory. Follow and unfollow requests run
 * in viewModelScope. Their outcomes go to followState for the main list and to followStateSearch
 * for search, first as loading and then as a result or an error. A result pairs the position value
 * passed in by the caller with the use case's FollowUserResult, so the view can find the affected
 * row. zeroPost reports a first load of the followers list that came back empty.
 */
package com.tellenia.app.fragment.profile.fragments.followers.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.fragment.profile.fragments.followers.data.ProfileFollowersDataSourceFactory
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.usecase.user.FollowUserUseCase
import com.tellenia.domain.usecase.user.UnFollowUserUseCase
import kotlinx.coroutines.launch

class FollowersViewModel(
    api: RatersAdmin,
    private val localStorage: LocalStorage,
    app: Application,
    private val followUserUseCase: FollowUserUseCase,
    private val unFollowUserUseCase: UnFollowUserUseCase,
    private val exceptionParser: ExceptionParser,
    private val id: Long?
) : BaseViewModel(app) {

    private val _followState = MutableLiveData<ViewState<Pair<Long, FollowUserResult>>>()
    val followState: LiveData<ViewState<Pair<Long, FollowUserResult>>> get() = _followState
    /**
     * Starts as null so the boundary callback can tell it has not reported yet; no shown code
     * resets it, so it flips to true at most once.
     */
    val zeroPost = MutableLiveData<Boolean?>(null)
    private val _followStateSearch = MutableLiveData<ViewState<Pair<Long, FollowUserResult>>>()
    val followStateSearch: LiveData<ViewState<Pair<Long, FollowUserResult>>> get() = _followStateSearch
    val query = MutableLiveData<String>()

    /**
     * Two separate factories let changes to search filters and invalidation leave the main
     * followers list untouched.
     */
    private val pagingDs = ProfileFollowersDataSourceFactory(api, localStorage)
    private val searchDs = ProfileFollowersDataSourceFactory(api, localStorage)
    val followersState: LiveData<PagedList<RatersUserModel>>
    val searchState: LiveData<PagedList<RatersUserModel>>

    init {
        query.value = ""
        // Any id except -1 is copied, null included: id = 5 sets authorId to 5, null sets it to
        // null, and -1 leaves the factory's own default.
        if (id == null || id != -1L)
            pagingDs.authorId = id
        followersState = LivePagedListBuilder(
            pagingDs.map {
                PresentationMappers.mapToRatersUserModel(
                    it
                )
            },
            basePagedListConfig
        ).setBoundaryCallback(object :
            PagedList.BoundaryCallback<RatersUserModel>() {
            // Runs when the first load returns no items; the null check means true is posted only
            // the first time.
            override fun onZeroItemsLoaded() {

                super.onZeroItemsLoaded()

                if (zeroPost.value == null)
                    zeroPost.postValue(true)

            }

        }).setFetchExecutor(executor).build()


        // Unlike the followers list, this one has no boundary callback, so an empty search result
        // never sets zeroPost.
        searchState = LivePagedListBuilder(
            searchDs.map { PresentationMappers.mapToRatersUserModel(it) },
            basePagedListConfig
        ).setFetchExecutor(executor).build()

    }

    /**
     * Reloads only when the name changes. Calling it twice with "ann" reloads once, and changing
     * only authorId with the same name reloads nothing. Invalidating the current data source makes
     * the paged list pull a fresh source from the factory, which then reads the new name and
     * authorId. If no list has been built yet, nothing is invalidated, and the new fields apply on
     * the first load.
     */
    fun getNewSearchList(name: String, authorId: Long? = null) {
        if (searchDs.name != name) {
            searchDs.authorId = authorId
            searchDs.name = name
            searchState.value?.dataSource?.invalidate()
        }
    }


    /**
     * The acting user's id comes from local storage and falls back to -1 when no user is stored.
     * Loading is posted before the call. getOrThrow only runs after isSuccess, so it yields the
     * value and does not throw.
     */
    private fun follow(friend: RatersUserModel, position: Long) {
        viewModelScope.launch {
            val params = FollowUserUseCase.Params(userId = localStorage.user?.id ?: -1, friendId = friend.id)
            _followState.postValue(ViewState.loading())
            val result = followUserUseCase.invoke(params)
            if (result.isSuccess) {
                _followState.postValue(ViewState.result(Pair(position, result.getOrThrow())))
            } else {
                result.exceptionOrNull()?.let {
                    _followState.postValue(
                        ViewState.error(
                            exceptionParser.parse(it)
                        )
                    )
                    // On failure the parsed error is posted to the view first, and then the raw
                    // exception is sent to Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }

    /**
     * Same flow as follow, but it calls the unfollow use case; both share _followState, so the
     * latest request's outcome wins.
     */
    private fun unfollow(friend: RatersUserModel, position: Long) {
        viewModelScope.launch {
            val params = UnFollowUserUseCase.Params(userId = localStorage.user?.id ?: -1, friendId = friend.id)
            _followState.postValue(ViewState.loading())
            val result = unFollowUserUseCase.invoke(params)
            if (result.isSuccess) {
                _followState.postValue(ViewState.result(Pair(position, result.getOrThrow())))
            } else {
                result.exceptionOrNull()?.let {
                    _followState.postValue(
                        ViewState.error(
                            exceptionParser.parse(it)
                        )
                    )
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }

    /**
     * The userId argument is passed on only as the position in the result pair; the request itself
     * uses the stored user's id. For example, isFollowing true and fromSearch false leads to
     * unfollow, with the outcome on followState.
     */
    fun onFollowClick(friend: RatersUserModel, userId: Long, fromSearch: Boolean) {
        if (!fromSearch) {
            if (friend.isFollowing)
                unfollow(friend, userId)
            else
                follow(friend, userId)
        } else {
            if (friend.isFollowing)
                unfollowSearch(friend, userId)
            else
                followSearch(friend, userId)
        }
    }

    /**
     * Same as follow, but states go to _followStateSearch so search rows update apart from the
     * main list.
     */
    private fun followSearch(friend: RatersUserModel, position: Long) {
        viewModelScope.launch {
            val params = FollowUserUseCase.Params(userId = localStorage.user?.id ?: -1, friendId = friend.id)
            _followStateSearch.postValue(ViewState.loading())
            val result = followUserUseCase.invoke(params)
            if (result.isSuccess) {
                _followStateSearch.postValue(ViewState.result(Pair(position, result.getOrThrow())))
            } else {
                result.exceptionOrNull()?.let {
                    _followStateSearch.postValue(
                        ViewState.error(
                            exceptionParser.parse(it)
                        )
                    )
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }


    /**
     * Same as unfollow, with states posted to _followStateSearch.
     */
    private fun unfollowSearch(friend: RatersUserModel, position: Long) {
        viewModelScope.launch {
            val params = UnFollowUserUseCase.Params(userId = localStorage.user?.id ?: -1, friendId = friend.id)
            _followStateSearch.postValue(ViewState.loading())
            val result = unFollowUserUseCase.invoke(params)
            if (result.isSuccess) {
                _followStateSearch.postValue(ViewState.result(Pair(position, result.getOrThrow())))
            } else {
                result.exceptionOrNull()?.let {
                    _followStateSearch.postValue(
                        ViewState.error(
                            exceptionParser.parse(it)
                        )
                    )
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }
}
