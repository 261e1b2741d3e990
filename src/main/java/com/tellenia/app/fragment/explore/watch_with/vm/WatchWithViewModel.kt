/*
 * Holds the state of the watch-with screen: two paged user streams, the selected friends, the
 * current query, a zero-post flag and a tutorial event. searchUsers and loadFollowingUsers pass
 * new parameters to the use cases whose flows are exposed here. Both read the stored user's id and
 * fall back to -1 when no user is stored.
 */
package com.tellenia.app.fragment.explore.watch_with.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.SearchedUser
import com.tellenia.domain.usecase.user.GetFollowingUsersUseCase
import com.tellenia.domain.usecase.user.SearchUsersUseCase
import kotlinx.coroutines.flow.Flow

class WatchWithViewModel(
    app: Application,
    private val localStorage: LocalStorage,
    private val searchUsersUseCase: SearchUsersUseCase,
    private val getFollowingUsersUseCase: GetFollowingUsersUseCase,
) : BaseViewModel(app) {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector that resubscribes after a
     * configuration change reuses them instead of reloading; the cache ends when the ViewModel is
     * cleared.
     */
    val searchUsersPagedFlow: Flow<PagingData<SearchedUser>> = searchUsersUseCase.flow
        .cachedIn(viewModelScope)
    val followingUsersPagedFlow: Flow<PagingData<SearchedUser>> = getFollowingUsersUseCase.flow
        .cachedIn(viewModelScope)
    val selectedFriend = MutableLiveData<List<RatersUserModel>>()
    val query = MutableLiveData("")
    val zeroPost = MutableLiveData<Boolean?>(null)
    val showTutorialView = SingleLiveEvent<Boolean>()


    init {
        // Set here so the selection reads as an empty list, not null, before anything is chosen.
        selectedFriend.value = ArrayList()

    }

    fun searchUsers(newQuery: String) {
        query.value = newQuery
        val currentUser = localStorage.user
        // With no stored user the id sent is -1, so a logged-out search for "ab" sends Params(-1,
        // "ab").
        searchUsersUseCase.invoke(
            SearchUsersUseCase.Params(
                currentUser?.id ?: -1L,
                newQuery
            )
        )
    }

    fun loadFollowingUsers() {
        val currentUser = localStorage.user
        // The second parameter is always passed as null from here.
        getFollowingUsersUseCase.invoke(
            GetFollowingUsersUseCase.Params(
                currentUser?.id ?: -1L,  null
            )
        )
    }

    fun setShowTutorialView(showTutorial: Boolean) {
        showTutorialView.value = showTutorial
    }


}
