/*
 * Gives paging a new CrewDataSource each time it asks for one, built from the query and lang
 * values current at that moment. The new source is also posted to mutableLiveData, from any
 * thread.
 */
package com.tellenia.app.fragment.search.crew.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.domain.local.LocalStorage

class CrewDataSourceFactory(val api: RatersApi, val localStorage: LocalStorage) :
    DataSource.Factory<Int, ActorSearch>() {

    private lateinit var feedDataSource: CrewDataSource
    val mutableLiveData = MutableLiveData<CrewDataSource>()
    var query = ""
    /**
     * Read once when the factory is built and kept whole, without trimming a region part.
     */
    var lang = localStorage.locale ?: "en"


    override fun create(): DataSource<Int, ActorSearch> {
        feedDataSource = CrewDataSource(api,localStorage,query,lang)
        mutableLiveData.postValue(feedDataSource)
        return feedDataSource
    }
}
