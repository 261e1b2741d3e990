/*
 * Backs a following list and a separate search list, each a LiveData of paged users built from its
 * own data source factory and mapped to presentation models. The search list is refreshed by
 * changing its factory's name and author, then invalidating the current data source. Follow and
 * unfollow clicks are routed by their origin to one of two state streams, each posting loading and
 * then either the caller's position paired with the result, or a parsed error. A following list
 * that loads with no items is reported through zeroPost.
 */
package com.tellenia.app.fragment.profile.fragments.following.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.fragment.profile.fragments.following.data.ProfileFollowingDataSourceFactory
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.usecase.user.FollowUserUseCase
import com.tellenia.domain.usecase.user.GetFollowingUsersUseCase
import com.tellenia.domain.usecase.user.UnFollowUserUseCase
import kotlinx.coroutines.launch

class FollowinglistViewModel(
    app: Application,
    api: RatersAdmin,
    val localStorage: LocalStorage,
    private val followUserUseCase: FollowUserUseCase,
    private val unFollowUserUseCase: UnFollowUserUseCase,
    private val getFollowingUsersUseCase: GetFollowingUsersUseCase,
    private val exceptionParser: ExceptionParser,
    id: Long?
) : BaseViewModel(app) {

    /**
     * Set to an empty string at the end of init.
     */
    val query = MutableLiveData<String>()
    /**
     * Carries follow results for the main list only, keyed by the position the caller passed in.
     */
    private val _followState = MutableLiveData<ViewState<Pair<Long, FollowUserResult>>>()
    val followState: LiveData<ViewState<Pair<Long, FollowUserResult>>>
        get() = _followState

    private val _followStateSearch = MutableLiveData<ViewState<Pair<Long, FollowUserResult>>>()
    val followStateSearch: LiveData<ViewState<Pair<Long, FollowUserResult>>>
        get() = _followStateSearch

    /**
     * Starts as null so the boundary callback can tell it has not reported yet; after the first
     * true, later empty loads post nothing.
     */
    val zeroPost = MutableLiveData<Boolean>(null)

    private val pagingDs: ProfileFollowingDataSourceFactory
    val searchState: LiveData<PagedList<RatersUserModel>>
    private val searchDs: ProfileFollowingDataSourceFactory
    /**
     * Only a changed name triggers a reload, so searching "an" twice does nothing, and authorId is
     * updated only alongside a new name. Invalidating makes the paged list builder ask the factory
     * for a fresh data source that reads the new fields; if no list has been emitted yet, the safe
     * call skips the invalidate.
     */
    fun getNewSearchList(name: String, authorId: Long? = null) {
        if (searchDs.name != name) {
            searchDs.authorId = authorId
            searchDs.name = name
            searchState.value?.dataSource?.invalidate()
        }
    }

    val followersState: LiveData<PagedList<RatersUserModel>>

    init {
        // Two factories keep search paging and following-list paging independent, so invalidating
        // one leaves the other untouched.
        pagingDs = ProfileFollowingDataSourceFactory(api, localStorage)
        searchDs = ProfileFollowingDataSourceFactory(api, localStorage)
        searchState = LivePagedListBuilder<Int, RatersUserModel>(
            searchDs.map { user ->
                PresentationMappers.mapToRatersUserModel(user)
            }, basePagedListConfig
        ).setFetchExecutor(executor).build()
        // An id of -1 leaves the author unset
        if (id == null || id != -1L) pagingDs.authorId = id
        // Each domain user is converted with the same mapper the search list uses.
        val result = pagingDs.map { post ->
            PresentationMappers.mapToRatersUserModel(post)
        }

        followersState = LivePagedListBuilder<Int, RatersUserModel>(
            result, basePagedListConfig
        ).setBoundaryCallback(
            object : PagedList.BoundaryCallback<RatersUserModel>() {
                // Runs when the initial load returns nothing; postValue is used because this
                // callback may run off the main thread.
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    if (zeroPost.value == null) {
                        zeroPost.postValue(true)
                    }
                }
            }
        ).setFetchExecutor(executor).build()
        // Uses setValue, which LiveData allows only on the main thread, so the view model must be
        // created there.
        query.value = ""
    }

    /**
     * The userId argument is passed on as the position and echoed back in the result pair. For
     * example, a search row with isFollowing true goes to unfollowSearch and updates
     * followStateSearch only.
     */
    fun onFollowClick(friend: RatersUserModel, userId: Long, isFromSearch: Boolean) {
        if (!isFromSearch) {
            when (friend.isFollowing) {
                true -> unfollow(friend, userId)
                false -> follow(friend, userId)
            }
        } else {
            when (friend.isFollowing) {
                true -> unfollowSearch(friend, userId)
                false -> followSearch(friend, userId)
            }
        }
    }

    private fun follow(friend: RatersUserModel, position: Long) {
        viewModelScope.launch {
            // Without a stored user, -1 is sent as the user id.
            val params =
                FollowUserUseCase.Params(localStorage.user?.id ?: -1, friendId = friend.id)
            // Loading is posted before the suspending call, so observers see it ahead of the
            // outcome.
            _followState.postValue(ViewState.loading())
            val result = followUserUseCase(params)
            // getOrThrow cannot throw here because isSuccess was checked first.
            if (result.isSuccess) _followState.postValue(
                ViewState.result(
                    Pair(
                        position,
                        result.getOrThrow()
                    )
                )
            )
            // A failure is both turned into UI error data and recorded in Crashlytics.
            result.onFailure {
                val errorData = exceptionParser.parse(it)
                _followState.postValue(ViewState.error(errorData))
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    private fun unfollow(friend: RatersUserModel, position: Long) {
        viewModelScope.launch {
            val params = UnFollowUserUseCase.Params(
                userId = localStorage.user?.id ?: -1,
                friendId = friend.id
            )
            _followState.postValue(ViewState.loading())
            val result = unFollowUserUseCase(params)
            if (result.isSuccess) _followState.postValue(
                ViewState.result(
                    Pair(
                        position,
                        result.getOrThrow()
                    )
                )
            )
            result.onFailure {
                val errorData = exceptionParser.parse(it)
                _followState.postValue(ViewState.error(errorData))
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    /**
     * Same flow as follow, but posts to the search stream so that search rows and main list rows
     * are updated separately.
     */
    private fun followSearch(friend: RatersUserModel, position: Long) {
        viewModelScope.launch {
            val params =
                FollowUserUseCase.Params(localStorage.user?.id ?: -1, friendId = friend.id)
            _followStateSearch.postValue(ViewState.loading())
            val result = followUserUseCase(params)
            if (result.isSuccess) _followStateSearch.postValue(
                ViewState.result(
                    Pair(
                        position,
                        result.getOrThrow()
                    )
                )
            )
            result.onFailure {
                val errorData = exceptionParser.parse(it)
                _followStateSearch.postValue(ViewState.error(errorData))
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    private fun unfollowSearch(friend: RatersUserModel, position: Long) {
        viewModelScope.launch {
            val params = UnFollowUserUseCase.Params(
                userId = localStorage.user?.id ?: -1,
                friendId = friend.id
            )
            _followStateSearch.postValue(ViewState.loading())
            val result = unFollowUserUseCase(params)
            if (result.isSuccess) _followStateSearch.postValue(
                ViewState.result(
                    Pair(
                        position,
                        result.getOrThrow()
                    )
                )
            )
            result.onFailure {
                val errorData = exceptionParser.parse(it)
                _followStateSearch.postValue(ViewState.error(errorData))
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    /**
     * Calls the use case with the current user id, or -1, and null as the second parameter;
     * nothing is posted to any LiveData here.
     */
    fun loadFollowingUsers() {
        getFollowingUsersUseCase(
            GetFollowingUsersUseCase.Params(
                localStorage.user?.id ?: -1,
                null
            )
        )
    }
}
