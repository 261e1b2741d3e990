/*
 * Backs a people-search screen that shows several user lists, a paged name search, a paged
 * Facebook-friends list and follow toggles. On construction it loads the popular, recommended and
 * trending lists in parallel, and each posts a loading state and then a result or an error to its
 * own LiveData. The paged name search is rebuilt from the `query` LiveData through the shared `ds`
 * factory, while the friends list is built once. Every follow action flips the user's current
 * following state through the use cases, then posts the outcome with the item's position to the
 * LiveData of the list it came from.
 */
package com.tellenia.app.fragment.search.people.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.ViewState.Companion.error
import com.tellenia.app.base.ViewState.Companion.loading
import com.tellenia.app.base.ViewState.Companion.result
import com.tellenia.app.fragment.friends.data.FbFriendsDataSourceFactory
import com.tellenia.app.fragment.search.people.data.PeopleDataSourceFactoryImpl
import com.tellenia.app.fragment.search.people.data.PeopleRepository
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.network.responses.TagUser
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.usecase.user.FollowUserUseCase
import com.tellenia.domain.usecase.user.UnFollowUserUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PeopleViewModel(app: Application,
                      private val repo: PeopleRepository,
                      private val ds: PeopleDataSourceFactoryImpl,
                      private val api: RatersAdmin,
                      private val localStorage: LocalStorage,
                      private val followUserUseCase: FollowUserUseCase,
                      private val unFollowUserUseCase: UnFollowUserUseCase,
                      private val exceptionParser: ExceptionParser
) : BaseViewModel(app) {

    private val _recommendedUsersState = MutableLiveData<ViewState<List<RatersUserModel>>>()
    val recommendedUsersState: LiveData<ViewState<List<RatersUserModel>>> get() = _recommendedUsersState
    private val _popularUsersState = MutableLiveData<ViewState<List<RatersUserModel>>>()
    val popularUsersState: LiveData<ViewState<List<RatersUserModel>>> get() = _popularUsersState
    private val _tagUsersState = MutableLiveData<ViewState<List<TagUser>>>()
    val tagUserState: LiveData<ViewState<List<TagUser>>> get() = _tagUsersState
    private val _trendingUsersState = MutableLiveData<ViewState<List<RatersUserModel>>>()
    val trendingUsersState: LiveData<ViewState<List<RatersUserModel>>> get() = _trendingUsersState
    /**
     * Starts as an empty string, so the first observer of `searchUser` triggers one paged load
     * before the user types anything.
     */
    val query = MutableLiveData<String>("")
    /**
     * Holds the latest tag search so the next `searchUser(String)` call can cancel it before
     * starting another.
     */
    var searchTagUserJob: Job? = null
    /**
     * Set to true only by the search boundary callback. Nothing in this class sets it back to
     * false.
     */
    val zeroPeople: MutableLiveData<Boolean> = MutableLiveData()
    val zeroFbFriend: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each new query value builds a new LivePagedList over the same `ds`. An empty string leaves
     * `ds.name` as it was. For example, typing "ann" and then clearing the field rebuilds the list
     * with the name still "ann".
     */
    val searchUser = query.switchMap {
        if (it.isNotEmpty()) {
            ds.name = it
        }

        // Each item from the data source is mapped through `mapToRatersUserModel`, so the paged
        // list holds `RatersUserModel` values.
        LivePagedListBuilder(ds.map { PresentationMappers.mapToRatersUserModel(it) },
                basePagedSearchListConfig)
                .setBoundaryCallback(object : PagedList.BoundaryCallback<RatersUserModel>() {
                    // Called when the first load returns no items. `postValue` is used because the
                    // callback may run off the main thread.
                    override fun onZeroItemsLoaded() {
                        super.onZeroItemsLoaded()
                        zeroPeople.postValue(true)
                    }
                })
                .setFetchExecutor(searchExecutor)
                .build()
    }

    /*--- TAB FB FRIEND ---*/
    val friendDs = FbFriendsDataSourceFactory(api, localStorage)

    /**
     * Built once when the ViewModel is created, with its own config and executor. It does not
     * react to `query`.
     */
    val fbFriendList = LivePagedListBuilder(friendDs.map { PresentationMappers.mapToRatersUserModel(it) }, basePagedListConfig)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<RatersUserModel>() {
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    zeroFbFriend.postValue(true)
                }
            })
            .setFetchExecutor(executor)
            .build()

    /**
     * The Int in the pair is the list position passed by the caller, so the UI can update that
     * single row.
     */
    private val _followStateSearch = MutableLiveData<ViewState<Pair<Int, FollowUserResult>>>()
    val followStateSearch: LiveData<ViewState<Pair<Int, FollowUserResult>>>
        get() = _followStateSearch

    private val _followState = MutableLiveData<ViewState<Pair<Int, FollowUserResult>>>()
    val followState: LiveData<ViewState<Pair<Int, FollowUserResult>>>
        get() = _followState

    private val _followFBState = MutableLiveData<ViewState<Pair<Int, FollowUserResult>>>()
    val followFBState: LiveData<ViewState<Pair<Int, FollowUserResult>>>
        get() = _followFBState

    private val _followRecommendedUserState = MutableLiveData<ViewState<Pair<Int, FollowUserResult>>>()
    val followRecommendedUserState: LiveData<ViewState<Pair<Int, FollowUserResult>>>
        get() = _followRecommendedUserState

    private val _followTrendUserState = MutableLiveData<ViewState<Pair<Int, FollowUserResult>>>()
    val followTrendUserState: LiveData<ViewState<Pair<Int, FollowUserResult>>>
        get() = _followTrendUserState

    var page = 1

    /**
     * All three loads start at once in `viewModelScope`. Their order only affects which loading
     * state is posted first.
     */
    init {
        getPopularUsers()
        getRecommendedUsers()
        getTrendingUsers()
    }

    fun getPopularUsers() {
        viewModelScope.launch {
            _popularUsersState.postValue(loading())
            try {
                withContext(Dispatchers.IO) {
                    // `take(10)` keeps at most the first ten users. For example, a 25-user
                    // response becomes 10, and a 4-user response stays 4.
                    val popular = repo.getPopularUsers().take(10)
                    _popularUsersState.postValue(result(popular.map { PresentationMappers.mapToRatersUserModel(it) }))
                }
            } catch (t: Throwable) {
                // The error is parsed into a ViewState error, and the stack trace is printed.
                _popularUsersState.postValue(error(exceptionParser.parse(t)))
                t.printStackTrace()
            }
        }
    }

    fun searchUser(query: String) {
        // Cancels the previous search before launching a new one, so an older, slower query is
        // stopped and does not keep running alongside the new one.
        searchTagUserJob?.cancel()
        searchTagUserJob =  viewModelScope.launch {
            _tagUsersState.postValue(loading())
            try {
                withContext(Dispatchers.IO) {
                    _tagUsersState.postValue(result(repo.searchUsers(query)))
                }
            } catch (t: Throwable) {
                // Rethrows cancellation so that a search replaced by a newer one does not post an
                // error state.
                if (t is CancellationException) throw t
                _tagUsersState.postValue(error(exceptionParser.parse(t)))
                t.printStackTrace()
            }
        }
    }

    /**
     * Runs in the caller's coroutine without posting a loading state or updating
     * `searchTagUserJob`, so the caller controls its cancellation.
     */
    suspend fun searchTagUser(query: String) {
        try {
            withContext(Dispatchers.IO) {
                _tagUsersState.postValue(result(repo.searchUsers(query)))
            }
        } catch (t: Throwable) {
            _tagUsersState.postValue(error(exceptionParser.parse(t)))
            t.printStackTrace()
        }
    }

    fun getTrendingUsers() {
        viewModelScope.launch {
            _trendingUsersState.postValue(loading())
            try {
                withContext(Dispatchers.IO) {
                    val trending = repo.getTrendingUsers().take(10)
                    _trendingUsersState.postValue(result(trending.map { PresentationMappers.mapToRatersUserModel(it) }))
                }
            } catch (t: Throwable) {
                _trendingUsersState.postValue(error(exceptionParser.parse(t)))
                t.printStackTrace()
            }
        }
    }

    fun getRecommendedUsers() {
        viewModelScope.launch {
            _recommendedUsersState.postValue(loading())
            try {
                withContext(Dispatchers.IO) {
                    // Unlike the popular and trending lists, the recommended list is not cut to
                    // ten.
                    val recommendedUsers = repo.getCorrelationUsers()
                    _recommendedUsersState.postValue(result(recommendedUsers.map { PresentationMappers.mapToRatersUserModel(it) }))
                }
            } catch (t: Throwable) {
                _recommendedUsersState.postValue(error(exceptionParser.parse(t)))
                t.printStackTrace()
            }
        }
    }

    /**
     * When `friend.isFollowing` is true the user is unfollowed, and otherwise followed.
     * `isFromSearch` decides whether the search state or the general state receives the outcome.
     */
    fun onFollowClick(friend: RatersUserModel, position: Int, isFromSearch: Boolean) {
        viewModelScope.launch {
            val followResult = if (friend.isFollowing) unfollow(friend) else follow(friend)

            // A `Result` is either a success or a failure, so exactly one of `onSuccess` and
            // `onFailure` posts a value.
            followResult.onSuccess {
                if (isFromSearch) {
                    _followStateSearch.postValue(result(Pair(position, it)))
                } else {
                    _followState.postValue(result(Pair(position, it)))
                }
            }

            followResult.onFailure {
                if (isFromSearch) {
                    _followStateSearch.postValue(error(exceptionParser.parse(it)))
                } else {
                    _followState.postValue(error(exceptionParser.parse(it)))
                }
            }
        }
    }

    /**
     * Same toggle as `onFollowClick`, but the outcome always goes to the Facebook-friends state.
     */
    fun onFollowFbClick(friend: RatersUserModel, position: Int) {
        viewModelScope.launch {
            val followResult = if (friend.isFollowing) unfollow(friend) else follow(friend)

            followResult.onSuccess {
                _followFBState.postValue(result(Pair(position, it)))
            }

            followResult.onFailure {
                _followFBState.postValue(error(exceptionParser.parse(it)))
            }
        }
    }

    /**
     * Same toggle, with the outcome posted to the recommended-users state.
     */
    fun onFollowRecommendedUserState(friend: RatersUserModel, position: Int) {
        viewModelScope.launch {
            val followResult = if (friend.isFollowing) unfollow(friend) else follow(friend)

            followResult.onSuccess {
                _followRecommendedUserState.postValue(result(Pair(position, it)))
            }

            followResult.onFailure {
                _followRecommendedUserState.postValue(error(exceptionParser.parse(it)))
            }
        }
    }

    /**
     * Same toggle, with the outcome posted to the trending-users state.
     */
    fun onFollowTrendUserState(friend: RatersUserModel, position: Int) {
        viewModelScope.launch {
            val followResult = if (friend.isFollowing) unfollow(friend) else follow(friend)

            followResult.onSuccess {
                _followTrendUserState.postValue(result(Pair(position, it)))
            }

            followResult.onFailure {
                _followTrendUserState.postValue(error(exceptionParser.parse(it)))
            }
        }
    }

    /**
     * When no user is stored locally, the follower id passed to the use case is -1.
     */
    private suspend fun follow(friend: RatersUserModel): Result<FollowUserResult> {
        val user = localStorage.user
        return followUserUseCase(FollowUserUseCase.Params(user?.id ?: -1L, friend.id))
    }

    /**
     * Uses the same -1 fallback for the follower id as `follow`.
     */
    private suspend fun unfollow(friend: RatersUserModel): Result<FollowUserResult> {
        val user = localStorage.user
        return unFollowUserUseCase(UnFollowUserUseCase.Params(user?.id ?: -1L, friend.id))
    }
}
