/*
 * Pages the feed from ratersAdmin.getFeed for the Paging library, keyed by page number from 1.
 * loadInitial requests page 1 and passes on 2 as the next key, and each loadAfter requests its key
 * and returns key + 1 while pages come back non-empty. An error response or failure ends paging
 * with an empty list and no next key.
 */
package com.tellenia.app.fragment.timeline.data

import androidx.paging.PageKeyedDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.requests.FeedRequestBody
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.domain.local.LocalStorage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class FeedDataSource(
    val ratersAdmin: RatersAdmin,
    val localStorage: LocalStorage
) :
    PageKeyedDataSource<Int, FeedResponseData>() {
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, FeedResponseData>
    ) {
        // Each page holds 20 items; the locale falls back to "en" and the user id to -1 when
        // localStorage has none.
        ratersAdmin
            .getFeed(
                FeedRequestBody(
                    localStorage.locale ?: "en",
                    20, 1,
                    localStorage.userId ?: -1
                )
            )
            .enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
                override fun onResponse(
                    call: Call<RatersResponse<List<FeedResponseData>>>,
                    response: Response<RatersResponse<List<FeedResponseData>>>
                ) {
                    if (response.isSuccessful)
                        // Page 1 was just loaded, so the next key is 2 and there is no previous
                        // key.
                        callback.onResult(response.body()!!.data, null, 2)
                    else
                        callback.onResult(emptyList(), null, null)
                }

                override fun onFailure(
                    call: Call<RatersResponse<List<FeedResponseData>>>,
                    t: Throwable
                ) {
                    // The failure is only logged; an empty list with null keys tells the pager
                    // nothing more can be loaded.
                    Timber.d(t)
                    callback.onResult(emptyList(), null, null)
                }
            })
    }

    /**
     * Builds the same request as the first load for page params.key, but takes the user id from
     * localStorage.user.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, FeedResponseData>) {
        ratersAdmin
            .getFeed(
                FeedRequestBody(
                    localStorage.locale ?: "en",
                    20, params.key,
                    localStorage.user?.id!!
                )
            ).enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
                override fun onResponse(
                    call: Call<RatersResponse<List<FeedResponseData>>>,
                    response: Response<RatersResponse<List<FeedResponseData>>>
                ) {
                    if (response.isSuccessful)
                        callback.onResult(
                            response.body()!!.data,
                            if (response.body()!!.data.isEmpty()) null else params.key + 1
                        )
                    else
                        callback.onResult(emptyList(), null)
                }

                override fun onFailure(
                    call: Call<RatersResponse<List<FeedResponseData>>>,
                    t: Throwable
                ) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                    callback.onResult(emptyList(), null)
                }
            })
    }

    /**
     * The first load returns a null previous key, so no earlier page is ever requested.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FeedResponseData>
    ) {
    }
}
