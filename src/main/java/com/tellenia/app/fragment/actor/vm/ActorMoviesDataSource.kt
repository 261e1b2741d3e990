/*
 * Pages an actor's movies from RatersApi into a PageKeyedDataSource, keyed by page number.
 * loadInitial fetches page 1, reports the server's total count through moviesCountReceived, and
 * passes 2 as the next key. loadAfter then fetches params.key and moves the key forward by one
 * until a page comes back empty. Because loadInitial gives a null previous key, the list never
 * pages backward. Both loads send only the language part of the locale.
 */
package com.tellenia.app.fragment.actor.vm

import androidx.paging.PageKeyedDataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.ActorPaging
import com.tellenia.app.network.responses.Movie
import com.tellenia.data.entity.response.common.RatersResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ActorMoviesDataSource constructor(
    private val ratersApi: RatersApi,
    private val actorId: Long,
    private val locale: String,
    var moviesCountReceived: (Int) -> Unit = {}
) : PageKeyedDataSource<Int, Movie>() {
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Movie>
    ) {
        // substringBefore("-") turns "en-US" into "en"; a locale with no hyphen is sent whole.
        ratersApi.getActorMovies(actorId, params.key, locale.substringBefore("-"))
            .enqueue(object : Callback<RatersResponse<ActorPaging>> {
                override fun onResponse(
                    call: Call<RatersResponse<ActorPaging>>,
                    response: Response<RatersResponse<ActorPaging>>
                ) {
                    // A successful HTTP status with the body's error flag set counts as a failure.
                    if (response.isSuccessful && !response.body()!!.error) {
                        // An empty page stops paging with a null next key; for example, key 3 with
                        // movies gives next key 4.
                        val cursor: Int? = if (response.body()!!.data.data.isNotEmpty()) params.key + 1 else null
                        callback.onResult(response.body()!!.data.data, cursor)
                    } else {
                        // On an HTTP or API error, an empty page with a null key is delivered, so
                        // appending stops.
                        callback.onResult(emptyList(), null)
                    }
                }

                override fun onFailure(
                    call: Call<RatersResponse<ActorPaging>>,
                    t: Throwable
                ) {

                }
            })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Movie>
    ) {

    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Movie>
    ) {
        ratersApi.getActorMovies(actorId, 1, locale.substringBefore("-")).enqueue(object : Callback<RatersResponse<ActorPaging>> {
            override fun onResponse(
                call: Call<RatersResponse<ActorPaging>>,
                response: Response<RatersResponse<ActorPaging>>
            ) {
                if (response.isSuccessful && !response.body()!!.error) {
                    // The total is reported before page 1 is handed over; a missing total is sent
                    // as 0.
                    moviesCountReceived.invoke(response.body()!!.data.total ?: 0)
                    // There is no previous key because this is the first page; the next key is 2
                    // because page 1 has just loaded.
                    callback.onResult(
                        response.body()!!.data.data,
                        null,
                        2
                    )
                } else {
                    callback.onResult(emptyList(), null, null)
                }
            }

            override fun onFailure(
                call: Call<RatersResponse<ActorPaging>>,
                t: Throwable
            ) {
                Timber.d(t)
            }
        })
    }
}
