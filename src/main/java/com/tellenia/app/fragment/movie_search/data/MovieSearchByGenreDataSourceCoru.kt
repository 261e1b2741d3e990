/*
 * Pages one genre's movies from the API, keyed by page number from 1. Each load launches a
 * coroutine that reads the user id and language from local storage, fetches a page, clears each
 * movie's description and hands the list to the paging callback. A failed response or any
 * exception yields an empty page with no next key, which stops loading.
 */
package com.tellenia.app.fragment.movie_search.data

import androidx.paging.PageKeyedDataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.Movie
import com.tellenia.domain.local.LocalStorage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class MovieSearchByGenreDataSourceCoru(private val id: Long = 0L,
                                       private val localStorage: LocalStorage,
                                       private val api: RatersApi
) : PageKeyedDataSource<Int, Movie>() {
    /**
     * Left empty because paging only moves forward from page 1, so there are no earlier pages to
     * load.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Movie>) {}

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Movie>) {
        GlobalScope.launch { try { val id = localStorage.user!!.id
            // Keeps only the language part of the stored locale, so "en-US" becomes "en"; falls
            // back to "en" when no locale is stored.
            val locale = localStorage.locale?.substringBefore("-") ?: "en"

            val response = api.getMoviesFromByGenreShortList(id,this@MovieSearchByGenreDataSourceCoru.id,locale, 1)
            if (response.isSuccessful) {
                response.body()!!.data.map { it.description = null }
                // No previous key; next key 2 makes loadAfter request the second page.
                callback.onResult(response.body()!!.data, null, 2)
            } else {
                callback.onResult(emptyList(), null, null)
            }
        } catch (e: Exception) { Timber.d(e); callback.onResult(emptyList(), null, null) } }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Movie>) {
        GlobalScope.launch { try { val id = localStorage.user!!.id
            val locale = localStorage.locale?.substringBefore("-") ?: "en"
            val response = api.getMoviesFromByGenreShortList(id,this@MovieSearchByGenreDataSourceCoru.id,locale, params.key)
            if (response.isSuccessful) {
                response.body()!!.data.map { it.description = null }
                // An empty page sets the next key to null and ends paging; otherwise page 3 leads
                // to key 4.
                callback.onResult(response.body()!!.data, if(response.body()!!.data.isNotEmpty()) params.key + 1 else null) }
            else callback.onResult(emptyList(), null)
        } catch (e: Exception) { Timber.d(e); callback.onResult(emptyList(), null) } }
    }
}
