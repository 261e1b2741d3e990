package com.tellenia.app.fragment.profile.fragments.reviews.data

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

/**
 * Pages the reviews written by the author id, 20 per page, numbered from 1. The key passed to
 * Paging is the next page number to fetch.
 */
class ReviewsDataSource(
    val ratersApi: RatersApi,
    val localStorage: LocalStorage,
    val id: Long
) : PageKeyedDataSource<Int, FeedResponseData>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, FeedResponseData>
    ) {
        // The user id falls back to -1 and the locale to "en" when none is stored.
        ratersApi.getOwnReviews(
            localStorage.user?.id ?: -1, id, 1, 20, localStorage.locale ?: "en"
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
        ratersApi.getOwnReviews(
            localStorage.user?.id ?: -1, id, params.key, 20, localStorage.locale ?: "en"
        ).enqueue(object : Callback<RatersResponse<List<FeedResponseData>>> {
            override fun onFailure(call: Call<RatersResponse<List<FeedResponseData>>>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }

            override fun onResponse(
                call: Call<RatersResponse<List<FeedResponseData>>>,
                response: Response<RatersResponse<List<FeedResponseData>>>
            ) {
                if (response.isSuccessful) {
                    val reviews = response.body()?.data ?: emptyList()
                    // An empty page gives a null next key, which ends paging.
                    callback.onResult(reviews, if (reviews.isEmpty()) null else params.key + 1)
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
