/*
 * Loads a user's followers page by page for the Paging library, requesting numbered pages from the
 * API and mapping each entry to RatersUser. The initial load always asks for page 1 and offers
 * page 2 as the next key. Each later load asks for its key and passes key + 1 until a page comes
 * back empty. Loading runs forward only. authorId and name are fixed for the life of an instance,
 * so a different filter needs a new data source.
 */
package com.tellenia.app.fragment.profile.fragments.followers.data

import androidx.paging.PageKeyedDataSource

import com.tellenia.app.network.RatersAdmin
import com.tellenia.data.entity.response.common.RatersResponse
import com.tellenia.data.entity.response.user.RatersUserResponse
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.RatersUser

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFollowersDataSource(
    private val ratersApi: RatersAdmin,
    private val localStorage: LocalStorage,
    private val authorId: Long?,
    private val name: String?
) : PageKeyedDataSource<Int, RatersUser>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RatersUser>
    ) {
        // userId comes from the stored user and throws NullPointerException if none is stored; a
        // null name is sent as an empty string.
        ratersApi.getUserFollowersList(
            userId = localStorage.user?.id!!,
            authorId = authorId,
            page = 1,
            name = name ?: ""
        ).enqueue(object : Callback<RatersResponse<List<RatersUserResponse>>> {
            override fun onResponse(
                call: Call<RatersResponse<List<RatersUserResponse>>>,
                response: Response<RatersResponse<List<RatersUserResponse>>>
            ) {
                if (response.isSuccessful) {
                    // A missing body or data list becomes an empty page rather than an error.
                    val initialCallbackData = response.body()?.data?.map {
                        Mappers.mapToRatersUser(it)
                    } ?: emptyList()
                    // Page 2 is offered as the next key whatever page 1 holds, and no previous key
                    // is given, since loading runs forward only.
                    callback.onResult(initialCallbackData, null, 2)
                } else {
                    callback.onResult(emptyList(), null, null)
                }
            }

            // An unsuccessful response or a failure delivers an empty page with no keys, so
            // paging ends.
            override fun onFailure(
                call: Call<RatersResponse<List<RatersUserResponse>>>,
                t: Throwable
            ) {
                callback.onResult(emptyList(), null, null)
            }

        })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RatersUser>
    ) {
        ratersApi.getUserFollowersList(
            userId = localStorage.user?.id!!,
            authorId = authorId,
            page = params.key,
            name = name ?: ""
        ).enqueue(object : Callback<RatersResponse<List<RatersUserResponse>>> {
            override fun onResponse(
                call: Call<RatersResponse<List<RatersUserResponse>>>,
                response: Response<RatersResponse<List<RatersUserResponse>>>
            ) {
                if (response.isSuccessful) {
                    // Unlike loadInitial, the body is asserted non-null here, so a successful
                    // response without a body throws.
                    val afterTopicResponse = response.body()!!
                    val afterCallbackData = afterTopicResponse.data?.map {
                        Mappers.mapToRatersUser(it)
                    } ?: emptyList()
                    // An empty page gives a null next key and ends paging; otherwise the next
                    // request uses key + 1, so key 3 leads to page 4.
                    callback.onResult(
                        afterCallbackData,
                        if (afterTopicResponse.data.isEmpty()) null else params.key + 1
                    )
                } else {
                    callback.onResult(emptyList(), null)
                }
            }

            override fun onFailure(
                call: Call<RatersResponse<List<RatersUserResponse>>>,
                t: Throwable
            ) {
                callback.onResult(emptyList(), null)
            }

        })
    }

    /**
     * Left empty because the initial load passes no previous key, so there is nothing earlier to
     * fetch.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RatersUser>) {
        /**
         * do nothing
         */
    }

}
