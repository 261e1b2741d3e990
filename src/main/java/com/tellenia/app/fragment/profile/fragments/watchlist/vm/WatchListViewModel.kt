/*
 * Builds a paged list of watch-list posts for one author and reports when that list comes back
 * empty. loadWatchList copies id into the shared data source factory and then builds a LiveData of
 * pages with basePagedListConfig and executor. A boundary callback sets zeroPost the first time no
 * items load.
 */
package com.tellenia.app.fragment.profile.fragments.watchlist.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.fragment.profile.fragments.watchlist.data.WatchListDataSourceFactory
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.domain.local.LocalStorage

class WatchListViewModel(val api: RatersAdmin,val localStorage: LocalStorage,app: Application, var id: Long?) : BaseViewModel(app) {
    /**
     * Set only by loadWatchList, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watchState: LiveData<PagedList<FeedResponseData>>
    val dataSource = WatchListDataSourceFactory(api,localStorage)
    val feed = MutableLiveData<FeedResponseData>()
    /**
     * Starts as null, which means no empty result has been reported yet.
     */
    val zeroPost = MutableLiveData<Boolean>(null)

    fun loadWatchList() {
        // This has to happen before build so the factory queries this author; a later change to id
        // only takes effect when loadWatchList runs again.
        dataSource.authorId = id
        watchState =
            LivePagedListBuilder(
                dataSource as DataSource.Factory<Int, FeedResponseData>,
                basePagedListConfig
            ).setBoundaryCallback(object :
                PagedList.BoundaryCallback<FeedResponseData>() {
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    // Report an empty watch list only once
                    if( zeroPost.value == null){
                        // postValue can be called from any thread, so the callback's thread does
                        // not matter here.
                        zeroPost.postValue(true)
                    }
                }
            })
                .setFetchExecutor(executor).build()

    }


}
