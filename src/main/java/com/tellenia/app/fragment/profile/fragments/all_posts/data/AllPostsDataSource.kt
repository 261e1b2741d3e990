/*
 * Loads a user's posts page by page from RatersApi for the Paging library. loadInitial asks for
 * page 1 and sets 2 as the next key. loadAfter then asks for each later page until a page comes
 * back empty. Each request sends the stored user's id (or -1 if there is none), the id field, a
 * page size of 20, and the stored locale (or "en"). An unsuccessful or failed call gives an empty
 * list with no next key, which stops further loading. Nothing is prepended, because loadBefore
 * does no work.
 */
package com.tellenia.app.fragment.profile.fragments.all_posts.data

import androidx.paging.PageKeyedDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.AllPostsResponse
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.domain.local.LocalStorage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class AllPostsDataSource(
    val ratersApi: RatersApi,
    val localStorage: LocalStorage,
    val id: Long
) : PageKeyedDataSource<Int, FeedResponseData>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, FeedResponseData>
    ) {
        // The first request is fixed at page 1 with 20 items; params.requestedLoadSize is not
        // used.
        ratersApi.getAllOwnPosts(localStorage.user?.id ?: -1,id, 1, 20, localStorage.locale ?: "en"
        ).enqueue(object : Callback<RatersResponse<AllPostsResponse>> {
            override fun onFailure(call: Call<RatersResponse<AllPostsResponse>>, t: Throwable) {
                Timber.d(t)
                // Here a failure is only logged through Timber. With both keys null, Paging asks
                // for no pages in either direction.
                callback.onResult(emptyList(), null, null)
            }

            override fun onResponse(
                call: Call<RatersResponse<AllPostsResponse>>,
                response: Response<RatersResponse<AllPostsResponse>>
            ) {
                if (response.isSuccessful)
                    // Key 2 is handed back no matter how many posts page 1 held, so the first
                    // loadAfter always requests page 2.
                    callback.onResult(response.body()!!.data!!.data!!, null, 2)
                else
                    callback.onResult(emptyList(), null, null)
            }
        })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FeedResponseData>
    ) {
        ratersApi.getAllOwnPosts(
            localStorage.user?.id ?: -1,id, params.key, 20, localStorage.locale ?: "en"
        ).enqueue(object : Callback<RatersResponse<AllPostsResponse>> {
            override fun onFailure(call: Call<RatersResponse<AllPostsResponse>>, t: Throwable) {
                // Unlike loadInitial, a failure here is reported to Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(t)
                callback.onResult(emptyList(), null)
            }

            override fun onResponse(
                call: Call<RatersResponse<AllPostsResponse>>,
                response: Response<RatersResponse<AllPostsResponse>>
            ) {
                if (response.isSuccessful)
                    // Example: key 3 with 20 posts returned gives next key 4. An empty page gives
                    // null, which ends loadAfter calls.
                    callback.onResult(
                        response.body()!!.data!!.data!!,
                        if (response.body()!!.data!!.data!!.isEmpty()) null else params.key + 1
                    )
                else
                    callback.onResult(emptyList(), null)
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FeedResponseData>
    ) {
    }
}
