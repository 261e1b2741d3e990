/*
 * Backs the likes screen by building a paged list of the users who liked one feed item and by
 * toggling whether the viewer follows them. getLikeList must run before likesListState is
 * observed, and each call replaces that field with a new LiveData over LikesDataSourceFactory.
 * Follow taps go through the repository as Rx streams; a loading state and then the result are
 * posted to followState.
 */
package com.tellenia.app.fragment.likes

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.toViewState
import com.tellenia.app.fragment.likes.data.LikesDataSourceFactory
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.domain.local.LocalStorage

class LikesViewModel constructor(
        app: Application,
        private val repo: LikesRepository,
        private val api: RatersApi,
        private val localStorage: LocalStorage
) : BaseViewModel(app) {

    /**
     * Written only with postValue, which may be called from any thread.
     */
    private val _followState = MutableLiveData<ViewState<Pair<Int, FollowResponse>>>()

    val followState: LiveData<ViewState<Pair<Int, FollowResponse>>> get() = _followState

    /**
     * Stays null until getLikeList runs; observers of an earlier instance are not moved to a new
     * one.
     */
    var likesListState: LiveData<PagedList<RatersUserModel>>? = null

    fun getLikeList(movie : FeedResponseData) {
        likesListState = LivePagedListBuilder(
                LikesDataSourceFactory(
                        api,
                        localStorage,
                        movie.id,
                        movie.type
                ),
                basePagedListConfig
        ).setFetchExecutor(executor).build()
    }

    fun onFollowClick(friend: RatersUserModel, position: Int) {
        // The model's current isFollowing flag picks the request, so a followed user gets unfollow
        // and any other gets follow.
        if (friend.isFollowing) unfollow(friend, position) else follow(friend, position)
    }

    private fun follow(friend: RatersUserModel, position: Int) {
        // The subscription is kept in disposables, and startWith makes observers see loading
        // before the response arrives.
        disposables.add(repo.follow(friend, position)
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe { _followState.postValue(it) })
    }

    private fun unfollow(friend: RatersUserModel, position: Int) {
        disposables.add(repo.unfollow(friend, position)
            .map { it.toViewState() }
            .startWith(ViewState.loading())
            .subscribe { _followState.postValue(it) })
    }
}
