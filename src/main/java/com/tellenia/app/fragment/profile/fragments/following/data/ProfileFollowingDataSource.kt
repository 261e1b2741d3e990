/*
 * Loads, page by page, the users that a profile follows, through getUserFollowingsList and
 * Mappers.mapToRatersUser. Pages are numbered from 1. loadInitial fetches page 1, and loadAfter
 * keeps asking for the next number until a page comes back empty or a request fails.
 */
package com.tellenia.app.fragment.profile.fragments.following.data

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

/**
 * authorId and name stay fixed for the life of this source, and a null name is sent as an empty
 * string.
 */
class ProfileFollowingDataSource(
    private val ratersApi: RatersAdmin,
    private val localStorage: LocalStorage,
    private val authorId: Long?,
    private val name: String?
) : PageKeyedDataSource<Int, RatersUser>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RatersUser>
    ) {
        // The current user's id is read from localStorage on each request and must be present,
        // because the !! throws before any call is sent.
        ratersApi.getUserFollowingsList(
            localStorage.user?.id!!, authorId, 1,name ?: ""
        ).enqueue(object : Callback<RatersResponse<List<RatersUserResponse>>> {
            override fun onResponse(
                call: Call<RatersResponse<List<RatersUserResponse>>>,
                response: Response<RatersResponse<List<RatersUserResponse>>>
            ) {
                if (response.isSuccessful) {
                    // The previous key is null and the next key is always 2, so loadAfter starts
                    // at page 2 even when page 1 is short; a null body or null data gives an empty
                    // page.
                    callback.onResult(
                        response.body()?.data?.map { Mappers.mapToRatersUser(it) }
                            ?: emptyList(), null, 2
                    )
                } else {
                    // An error status or a network failure hands over an empty list with no next
                    // key, which ends paging.
                    callback.onResult(emptyList(), null, null)
                }
            }

            override fun onFailure(call: Call<RatersResponse<List<RatersUserResponse>>>, t: Throwable) {
                callback.onResult(emptyList(), null, null)
            }

        })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, RatersUser>) {
        ratersApi.getUserFollowingsList(localStorage.user?.id!!, authorId, params.key,name ?: "")
            .enqueue(object : Callback<RatersResponse<List<RatersUserResponse>>> {
                override fun onResponse(
                    call: Call<RatersResponse<List<RatersUserResponse>>>,
                    response: Response<RatersResponse<List<RatersUserResponse>>>
                ) {
                    if (response.isSuccessful) {
                        // The next key is params.key + 1 unless this page is empty: page 3 with
                        // users asks for page 4, and an empty page 4 stops the list.
                        callback.onResult(

                            response.body()?.data?.map { Mappers.mapToRatersUser(it) }
                                ?: emptyList(),
                            if (response.body()!!.data.isEmpty()) null else params.key + 1
                        )
                    } else {
                        callback.onResult(emptyList(), null)
                    }
                }

                override fun onFailure(call: Call<RatersResponse<List<RatersUserResponse>>>, t: Throwable) {
                    callback.onResult(emptyList(), null)
                }

            })
    }


    /**
     * The initial load passes null as the previous key, so the Paging library never asks for an
     * earlier page.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RatersUser>) {
    }

}
