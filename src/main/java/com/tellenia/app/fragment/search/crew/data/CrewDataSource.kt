/*
 * Fills a paged list of ActorSearch results from api.searchCrew, one asynchronous Retrofit call
 * per page, each handing its result to the paging callback. loadInitial asks for page 1 and gives
 * 2 as the next key, and loadAfter asks for params.key and gives the key after it. Every
 * unsuccessful or failed call delivers an empty page with a null next key, which ends appending.
 * Only the part of lang before the first hyphen is sent, so "pt-BR" goes out as "pt".
 */
package com.tellenia.app.fragment.search.crew.data

import androidx.paging.PageKeyedDataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.ActorSearch
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.domain.local.LocalStorage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Pages the people search for one query in one language. Page numbers start at 1 and only grow.
 */
class CrewDataSource(
    private val api: RatersApi,
    private val localStorage: LocalStorage,
    private val query: String,
    private val lang: String
) : PageKeyedDataSource<Int, ActorSearch>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ActorSearch>
    ) {
        // With an empty query nothing loads and the callback never runs.
        if (query.isEmpty()) return
        api.searchCrew(query, 1, lang.substringBefore("-"))
            .enqueue(object : Callback<RatersResponse<List<ActorSearch>>> {
                override fun onResponse(
                    call: Call<RatersResponse<List<ActorSearch>>>,
                    response: Response<RatersResponse<List<ActorSearch>>>
                ) {
                    if (response.isSuccessful) {
                        // A missing body or data still counts as a loaded page, and the next key
                        // is 2 even when page 1 comes back empty.
                        callback.onResult(response.body()?.data ?: emptyList(), null, 2)
                    } else {
                        callback.onResult(emptyList(), null, null)
                    }
                }

                override fun onFailure(call: Call<RatersResponse<List<ActorSearch>>>, t: Throwable) {
                    // The error is only logged at debug level.
                    Timber.d(t)
                    callback.onResult(emptyList(), null, null)
                }
            })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ActorSearch>) {
        // params.key is the next key from the previous load, so the first call here asks for page
        // 2.
        api.searchCrew(query, params.key, lang.substringBefore("-"))
            .enqueue(object : Callback<RatersResponse<List<ActorSearch>>> {
                override fun onResponse(
                    call: Call<RatersResponse<List<ActorSearch>>>,
                    response: Response<RatersResponse<List<ActorSearch>>>
                ) {
                    if (response.isSuccessful) {
                        // An empty page gives a null next key, which ends paging. Otherwise the
                        // key moves up by one, so page 3 leads to page 4.
                        val data = response.body()?.data ?: emptyList()
                        callback.onResult(data, if (data.isEmpty()) null else params.key + 1)
                    } else {
                        // A non-2xx reply ends paging here, after the pages already loaded.
                        callback.onResult(emptyList(), null)
                    }
                }

                override fun onFailure(call: Call<RatersResponse<List<ActorSearch>>>, t: Throwable) {
                    Timber.d(t)
                    callback.onResult(emptyList(), null)
                }
            })
    }

    /**
     * Nothing is loaded before page 1: loadInitial always gives a null previous key, and this
     * method never calls the callback.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ActorSearch>) {
    }
}
