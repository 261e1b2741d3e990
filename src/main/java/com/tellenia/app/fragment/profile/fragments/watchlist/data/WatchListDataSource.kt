package com.tellenia.app.fragment.profile.fragments.watchlist.data

import androidx.paging.PageKeyedDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.domain.local.LocalStorage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Pages the watch list of authorId, 20 movies per page, numbered from 1. The key passed to Paging
 * is the next page number to fetch.
 */
class WatchListDataSource(
    val ratersAdmin: RatersAdmin,
    val localStorage: LocalStorage,
    val authorId: Long?
) : PageKeyedDataSource<Int, FeedResponseData>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, FeedResponseData>
    ) {
        // The user id falls back to -1 and the locale to "en" when none is stored.
        ratersAdmin.getUserWatchList(
            localStorage.user?.id ?: -1, authorId, 1, localStorage.locale ?: "en"
        ).enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
            override fun onFailure(call: Call<RatersResponse<List<FeedResponseData>>>, t: Throwable) {
                Timber.d(t)
            }

            override fun onResponse(
                call: Call<RatersResponse<List<FeedResponseData>>>,
                response: Response<RatersResponse<List<FeedResponseData>>>
            ) {
                if (response.isSuccessful) {
                    // Page 1 is followed by key 2. The previous key is null, so nothing is ever
                    // loaded before page 1.
                    callback.onResult(response.body()?.data ?: emptyList(), null, 2)
                }
            }
        })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FeedResponseData>
    ) {
        ratersAdmin.getUserWatchList(
            localStorage.user?.id ?: -1, authorId, params.key, localStorage.locale ?: "en"
        ).enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
            override fun onFailure(call: Call<RatersResponse<List<FeedResponseData>>>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }

            override fun onResponse(
                call: Call<RatersResponse<List<FeedResponseData>>>,
                response: Response<RatersResponse<List<FeedResponseData>>>
            ) {
                if (response.isSuccessful) {
                    val movies = response.body()?.data ?: emptyList()
                    // An empty page gives a null next key, which ends paging.
                    callback.onResult(movies, if (movies.isEmpty()) null else params.key + 1)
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
