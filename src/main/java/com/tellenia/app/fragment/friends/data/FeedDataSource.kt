/*
 * Loads a user's friend list page by page for the paging library, keyed by page numbers that start
 * at 1. loadInitial requests page 1 and returns 2 as the next key. loadAfter requests params.key
 * and moves the key forward by one until a page comes back empty. Both calls use the stored user
 * and the query fixed at construction, and they map each response item to RatersUser. An error
 * response or a failed call counts as an empty last page, and earlier pages are never loaded.
 */
package com.tellenia.app.fragment.friends.data

import androidx.paging.PageKeyedDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.network.RatersAdmin
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.user.RatersUserResponse
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class FeedDataSource(
    val ratersApi: RatersAdmin,
    val localStorage: LocalStorage,
    val query: String?
) : PageKeyedDataSource<Int, RatersUser>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RatersUser>
    ) {
        try {
            ratersApi.getFbFriends(localStorage.user?.id!!, query, 1)
                .enqueue(object : Callback<RatersResponse<List<RatersUserResponse>>> {
                    override fun onResponse(
                        call: Call<RatersResponse<List<RatersUserResponse>>>,
                        response: Response<RatersResponse<List<RatersUserResponse>>>
                    ) {
                        if (response.isSuccessful) {
                            // A null body or a null data list gives an empty page instead of an
                            // error.
                            val resultList =
                                response.body()?.data?.map { Mappers.mapToRatersUser(it) }
                                    ?: emptyList()
                            // The first page is 1, so the next one is 2
                            callback.onResult(resultList, null, 2)
                        } else {
                            // Passing null as the next key tells the paging library that no more
                            // pages will be requested.
                            callback.onResult(emptyList(), null, null)
                        }
                    }

                    override fun onFailure(
                        call: Call<RatersResponse<List<RatersUserResponse>>>,
                        t: Throwable
                    ) {
                        Timber.d(t)
                        // The failure is only logged, then reported as an empty result with no
                        // keys, which ends paging.
                        callback.onResult(emptyList(), null, null)
                    }
                })
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RatersUser>
    ) {
        try {
            // Unlike loadInitial, a missing user id here falls back to -1 rather than being forced
            // non-null.
            ratersApi.getFbFriends(localStorage.userId ?: -1L, query, params.key)
                .enqueue(object : Callback<RatersResponse<List<RatersUserResponse>>> {
                    override fun onResponse(
                        call: Call<RatersResponse<List<RatersUserResponse>>>,
                        response: Response<RatersResponse<List<RatersUserResponse>>>
                    ) {
                        if (response.isSuccessful) {

                            // An empty page ends paging with a null key; otherwise the key moves
                            // on by one, so key 2 leads to a request for page 3.
                            val key = if (response.body()!!.data.isEmpty()) null else params.key + 1

                            val resultList =
                                response.body()?.data?.map { Mappers.mapToRatersUser(it) }
                                    ?: emptyList()

                            callback.onResult(resultList, key)
                        } else {
                            callback.onResult(emptyList(), null)
                        }
                    }

                    override fun onFailure(
                        call: Call<RatersResponse<List<RatersUserResponse>>>,
                        t: Throwable
                    ) {
                        // Unlike loadInitial, failures here go to Crashlytics rather than to
                        // Timber.
                        FirebaseCrashlytics.getInstance().recordException(t)
                        callback.onResult(emptyList(), null)
                    }
                })
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    /**
     * loadInitial passes null as the previous key, so the paging library never asks for earlier
     * pages.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RatersUser>
    ) {
    }
}
