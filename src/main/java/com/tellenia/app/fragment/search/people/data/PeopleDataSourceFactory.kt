/*
 * Pages people-search results for one fixed name using Retrofit's asynchronous enqueue calls,
 * mapping each RatersUserResponse to a RatersUser through Mappers. Pages are numbered from 1.
 * loadInitial fetches page 1 and hands the paging library key 2. Each loadAfter then fetches the
 * page it is given and returns the next key, until an empty page ends the list. Both requests use
 * the stored user's id and the name passed in at construction, and every source instance keeps
 * that name for its whole life.
 */
package com.tellenia.app.fragment.search.people.data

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

import timber.log.Timber

class PeopleDataSourceFactory(
    private val ratersApi: RatersAdmin,
    private val localStorage: LocalStorage,
    private val name: String?
) :
    PageKeyedDataSource<Int, RatersUser>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RatersUser>
    ) {

        // With a null or empty name, no request is sent and the initial callback is never invoked.
        if (!name.isNullOrEmpty())
            try {
                // If the stored user or its id is null, the !! throws here, before enqueue. The
                // catch below logs the error, and no callback is made.
                ratersApi.searchUserRetrofit(
                    localStorage.user?.id!!,
                    name,
                    1
                )
                    .enqueue(object : Callback<RatersResponse<List<RatersUserResponse>>> {
                        override fun onResponse(
                            call: Call<RatersResponse<List<RatersUserResponse>>>,
                            response: Response<RatersResponse<List<RatersUserResponse>>>
                        ) {
                            if (response.isSuccessful) {
                                val responsePost = response.body()
                                val data =
                                    responsePost?.data?.map { Mappers.mapToRatersUser(it) } ?: emptyList()
                                // The first page is 1, so the next one to load is 2
                                callback.onResult(data, null, 2)
                            } else {
                                // When the response is unsuccessful, an empty list with a null
                                // next key stops any further loadAfter calls.
                                callback.onResult(emptyList(), null, null)
                            }

                        }

                        // Network or parse failures are logged and reported as an empty final
                        // page, so paging stops instead of retrying.
                        override fun onFailure(call: Call<RatersResponse<List<RatersUserResponse>>>, t: Throwable) {
                            Timber.d(t)
                            callback.onResult(emptyList(), null, null)
                        }
                    })
            } catch (e: Throwable) {
                Timber.d(e)
            }


    }

    /**
     * Called with the key from the previous result. For example, after loadInitial the key is 2,
     * and a non-empty page 2 yields a next key of 3.
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RatersUser>
    ) {


        try {
            ratersApi.searchUserRetrofit(
                localStorage.user?.id!!,
                name!!,
                params.key
            )
                .enqueue(object : Callback<RatersResponse<List<RatersUserResponse>>> {
                    override fun onResponse(
                        call: Call<RatersResponse<List<RatersUserResponse>>>,
                        response: Response<RatersResponse<List<RatersUserResponse>>>
                    ) {

                        if (response.isSuccessful) {
                            // An empty data list is the end-of-results signal, and the null key
                            // tells the paging library to stop loading.
                            val key =
                                if (response.body()!!.data.isEmpty()) null else params.key + 1
                            val responsePost = response.body()


                            val data =
                                responsePost?.data?.map { Mappers.mapToRatersUser(it) } ?: emptyList()
                            callback.onResult(data, key)
                        } else {
                            callback.onResult(emptyList(), null)
                        }
                    }

                    override fun onFailure(call: Call<RatersResponse<List<RatersUserResponse>>>, t: Throwable) {
                        Timber.d(t)
                        callback.onResult(emptyList(), null)
                    }
                })

        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    /**
     * loadInitial always passes a null previous key, so paging only moves forward and this method
     * does nothing.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RatersUser>
    ) {

    }
}
