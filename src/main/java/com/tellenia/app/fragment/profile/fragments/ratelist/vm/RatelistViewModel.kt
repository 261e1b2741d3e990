/*
 * Builds a paged, observable list of FeedResponseData for one author id. loadRateList hands the id
 * to a RateListDataSourceFactory and builds the LiveData, so it must run before rateState, which
 * is lateinit, is read. Each run replaces rateState with a new LiveData.
 */
package com.tellenia.app.fragment.profile.fragments.ratelist.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.fragment.profile.fragments.ratelist.data.RateListDataSourceFactory
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.domain.local.LocalStorage

class RatelistViewModel(api: RatersAdmin, localStorage: LocalStorage, app: Application, id: Long?) :
    BaseViewModel(app) {
    lateinit var rateState: LiveData<PagedList<FeedResponseData>>
    private val dataSource: RateListDataSourceFactory = RateListDataSourceFactory(api, localStorage)
    var id: Long? = id
    val zeroPost = MutableLiveData<Boolean>(null)

    fun loadRateList() {
        // The id is copied into the factory only here, so a later change to id takes effect on the
        // next loadRateList call.
        dataSource.authorId = id
        val rateStateFactory = LivePagedListBuilder(dataSource, basePagedListConfig)
            .setBoundaryCallback(
                object : PagedList.BoundaryCallback<FeedResponseData>() {
                    override fun onZeroItemsLoaded() {
                        super.onZeroItemsLoaded()
                        // zeroPost starts as null, so only the first empty result posts true and
                        // later ones leave it alone.
                        if (zeroPost.value == null)
                            zeroPost.postValue(true)
                    }
                }
            )
            .setFetchExecutor(executor)
        rateState = rateStateFactory.build()
    }

    fun getAuthorUserId(): Long? {
        return id
    }

}
