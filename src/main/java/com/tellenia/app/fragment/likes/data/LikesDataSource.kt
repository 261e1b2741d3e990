/*
 * Loads the users who liked one feed item page by page for the Paging library. It calls the likes
 * endpoint with the item id, the stored user's id, the item type and a page number that starts at
 * 1. The first load fetches page 1 and gives 2 as the next key. Each later load requests its key
 * and advances by one while the server still returns rows. A failure ends the list with no further
 * key.
 */
package com.tellenia.app.fragment.likes.data

import androidx.paging.PageKeyedDataSource

import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.LikesResponse
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.domain.local.LocalStorage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LikesDataSource(
        val ratersApi: RatersApi,
        val localStorage: LocalStorage,
        val feedId : Long,
        val type : String
) : PageKeyedDataSource<Int, RatersUserModel>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, RatersUserModel>) {
        // The requested load size is ignored and page 1 is always fetched; a stored user is
        // required, since its id is forced non-null.
        ratersApi.getLikeList(feedId, localStorage.user?.id!!, type,1)
            .enqueue(object : Callback<RatersResponse<List<LikesResponse>>> {
                override fun onFailure(call: Call<RatersResponse<List<LikesResponse>>>?, t: Throwable) {
                    timber.log.Timber.d(t)
                    // A failed request yields an empty first page with no keys, so no further
                    // pages are requested.
                    callback.onResult(emptyList(), null, null)
                }

                override fun onResponse(call: Call<RatersResponse<List<LikesResponse>>>?,
                                        response: Response<RatersResponse<List<LikesResponse>>>) {
                    if (response.isSuccessful) {
                        val users: List<RatersUserModel>? = response.body()?.data?.
                            map { it.user }
                        // The next key is 2 whatever the row count.
                        callback.onResult(users!!.toMutableList(), null, 2)
                    } else {
                        callback.onResult(emptyList(), null, null)
                    }
                }
            })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, RatersUserModel>) {
        ratersApi.getLikeList(feedId, localStorage.user?.id!!, type, params.key)
            .enqueue(object : Callback<RatersResponse<List<LikesResponse>>> {
                override fun onFailure(call: Call<RatersResponse<List<LikesResponse>>>?, t: Throwable) {
                    callback.onResult(emptyList(), null)
                }

                override fun onResponse(call: Call<RatersResponse<List<LikesResponse>>>?,
                                        response: Response<RatersResponse<List<LikesResponse>>>) {
                    if (response.isSuccessful) {
                        val users: List<RatersUserModel>? = response.body()?.data?.
                            map { it.user }
                        // We're passing the next key if it exists
                        val next = if (response.body()!!.data!!.isNotEmpty()) params.key + 1 else null
                        callback.onResult(users!!.toMutableList(), next)
                    } else {
                        callback.onResult(emptyList(), null)
                    }
                }
            })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RatersUserModel>) {
        // Nothing to do here
    }
}
