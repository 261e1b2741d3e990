package com.tellenia.app.fragment.profile.data

import androidx.paging.PageKeyedDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.data.entity.response.common.RatersResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Pages a profile's feed list, numbered from 1; request makes the call for one page. The key passed
 * to Paging is the next page number to fetch.
 */
open class FeedPageDataSource(
    private val request: (page: Int) -> Call<RatersResponse<List<FeedResponseData>>>
) : PageKeyedDataSource<Int, FeedResponseData>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, FeedResponseData>
    ) {
        request(1).enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
            override fun onFailure(call: Call<RatersResponse<List<FeedResponseData>>>, t: Throwable) {
                Timber.d(t)
                callback.onResult(emptyList(), null, null)
            }

            override fun onResponse(
                call: Call<RatersResponse<List<FeedResponseData>>>,
                response: Response<RatersResponse<List<FeedResponseData>>>
            ) {
                if (response.isSuccessful) {
                    // Page 1 is followed by key 2. The previous key is null, so nothing is ever
                    // loaded before page 1.
                    callback.onResult(response.body()?.data ?: emptyList(), null, 2)
                } else {
                    callback.onResult(emptyList(), null, null)
                }
            }
        })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FeedResponseData>
    ) {
        request(params.key).enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
            override fun onFailure(call: Call<RatersResponse<List<FeedResponseData>>>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                callback.onResult(emptyList(), null)
            }

            override fun onResponse(
                call: Call<RatersResponse<List<FeedResponseData>>>,
                response: Response<RatersResponse<List<FeedResponseData>>>
            ) {
                if (response.isSuccessful) {
                    val items = response.body()?.data ?: emptyList()
                    // An empty page gives a null next key, which ends paging.
                    callback.onResult(items, if (items.isEmpty()) null else params.key + 1)
                } else {
                    callback.onResult(emptyList(), null)
                }
            }
        })
    }

    /**
     * Left empty because loadInitial always passes a null previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FeedResponseData>
    ) {
    }
}
