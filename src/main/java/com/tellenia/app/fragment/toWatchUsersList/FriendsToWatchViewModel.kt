/*
 * Connects the fragment to GetWatchListUsersPagedUseCase. getWatchListUsers starts a request for
 * the current user and a movie, while watchListUsersFlow exposes the use case's paging stream.
 */
package com.tellenia.app.fragment.toWatchUsersList

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.UserInfo
import com.tellenia.domain.usecase.watchlist.GetWatchListUsersPagedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FriendsToWatchViewModel(
    app: Application,
    private val getWatchListUsersPagedUseCase: GetWatchListUsersPagedUseCase,
    private val localStorage: LocalStorage
) : BaseViewModel(app) {

    /**
     * cachedIn keeps loaded pages for the view model's lifetime, so each new collector receives
     * them without a reload.
     */
    val watchListUsersFlow: Flow<PagingData<UserInfo>> =
        getWatchListUsersPagedUseCase.flow.cachedIn(viewModelScope)

    fun getWatchListUsers(movieId: Long) {
        viewModelScope.launch {
            val user = localStorage.user
            // If no user is stored, -1 is sent as the user id.
            val params = GetWatchListUsersPagedUseCase.Params(user?.id ?: -1L, movieId)
            getWatchListUsersPagedUseCase.invoke(params)
        }
    }

}
