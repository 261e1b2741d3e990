/*
 * Builds a paged list of one user's discussion posts and reports when that list loads empty.
 * `loadDiscussions` must run before `ownPostsList` is read, because both lateinit fields are set
 * only there.
 */
package com.tellenia.app.fragment.profile.fragments.discussions.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.fragment.profile.fragments.discussions.data.DiscussionsDataSourceFactory
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.utils.SingleLiveEvent
import com.tellenia.domain.local.LocalStorage

/**
 * When `id` is null, the posts of the user in local storage are loaded instead.
 */
class FragmentDiscussionsViewModel(
    app: Application,
    private val ratersApi: RatersApi,
    val localStorage: LocalStorage,
    var id: Long?,
) : BaseViewModel(app) {

    private lateinit var discussionsDataFactory: DiscussionsDataSourceFactory

    lateinit var ownPostsList: LiveData<PagedList<FeedResponseData>>

    val movie = MutableLiveData<Movie>()

    var page = 1

    /**
     * Starts as null, so the first empty load can be told apart from "not yet known".
     */
    val zeroPost = MutableLiveData<Boolean>(null)

    val dataInitialized = SingleLiveEvent<Boolean>()

    /**
     * Each call builds a new factory and replaces `ownPostsList`, so observers must subscribe to
     * the new LiveData.
     */
    fun loadDiscussions() {

        // Throws if `id` is null and no user is stored.
        val userId = if (id != null) id!! else localStorage.user!!.id

        discussionsDataFactory = DiscussionsDataSourceFactory(
                ratersApi,
                localStorage,
                userId
        )

        ownPostsList = LivePagedListBuilder<Int, FeedResponseData>(discussionsDataFactory, basePagedListConfig)
                .setBoundaryCallback(object : PagedList.BoundaryCallback<FeedResponseData>() {
                    override fun onZeroItemsLoaded() {
                        super.onZeroItemsLoaded()
                        // Posts true only while the value is still null, so later empty loads do
                        // not post again.
                        if (zeroPost.value == null) {
                            zeroPost.postValue(true)
                        } 
                    }
                }).setFetchExecutor(executor)
                .build()
    }

    fun setDataInitialized() {
        dataInitialized.value = true
    }
}
