/*
 * Loads a paged list of discussion feed items for one id from RatersApi, using the Paging
 * library's page-keyed source. loadInitial fetches page 1 and passes 2 as the next key, and
 * loadAfter then fetches the page named by the key and adds one until an empty page comes back.
 * Each request reads the current user and locale from LocalStorage, using "en" when no locale is
 * set. A failed call or an unsuccessful response yields an empty list and a null next key, which
 * ends the paging.
 */
package com.tellenia.app.fragment.profile.fragments.discussions.data

import androidx.paging.PageKeyedDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.domain.local.LocalStorage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DiscussionsDataSource(val ratersApi: RatersApi, val localStorage: LocalStorage, val id: Long) : PageKeyedDataSource<Int, FeedResponseData>() {
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, FeedResponseData>) {
        val locale = localStorage.locale
        // The page size is fixed at 20 whatever load size is requested, and user!! throws if no
        // user is stored.
        ratersApi.getOwnDiscussions(localStorage.user!!.id, id, 1, 20, locale ?: "en").enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
            override fun onFailure(call: Call<RatersResponse<List<FeedResponseData>>>, t: Throwable) {
                Timber.d(t)
                callback.onResult(emptyList(), null, null)
            }

            override fun onResponse(call: Call<RatersResponse<List<FeedResponseData>>>, response: Response<RatersResponse<List<FeedResponseData>>>) {
                if (response.isSuccessful) {
                    // The next key is always 2 here, even when the first page comes back empty.
                    callback.onResult(response.body()!!.data, null, 2)
                } else {
                    callback.onResult(emptyList(), null, null)
                }
            }

        })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, FeedResponseData>) {
        val locale = localStorage.locale
        ratersApi.getOwnDiscussions(localStorage.user!!.id, id, params.key, 20, locale ?: "en")
                .enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
                    override fun onFailure(call: Call<RatersResponse<List<FeedResponseData>>>, t: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                        callback.onResult(emptyList(), null)
                    }

                    override fun onResponse(call: Call<RatersResponse<List<FeedResponseData>>>, response: Response<RatersResponse<List<FeedResponseData>>>) {
                        if (response.isSuccessful) {
                            // For example, key 3 with items gives next key 4, while an empty page
                            // gives null and stops further loads.
                            callback.onResult(response.body()!!.data, if (response.body()!!.data.isEmpty()) null else params.key + 1)
                        } else {
                            callback.onResult(emptyList(), null)
                        }
                    }

                })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, FeedResponseData>) {

    }

}
