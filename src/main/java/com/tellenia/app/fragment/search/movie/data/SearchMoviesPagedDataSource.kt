/*
 * Loads movie search results page by page for the paging library. Each load runs on a coroutine in
 * GlobalScope and calls the search API with the name, the language part of the locale and a page
 * number. loadInitial fetches page 1; loadAfter fetches the requested key and works out the next
 * one. A failed or unsuccessful call delivers an empty list with no next key, which ends paging.
 */
package com.tellenia.app.fragment.search.movie.data

import androidx.paging.PageKeyedDataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.Movie
import com.tellenia.domain.local.LocalStorage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchMoviesPagedDataSource(
    private val name: String?,
    private val lang: String,
    private val api: RatersApi,
    private val localStorage: LocalStorage
) :
    PageKeyedDataSource<Int, Movie>() {
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Movie>
    ) {
        // With a null or empty name no request is made and the callback is never invoked, so
        // nothing loads.
        if (!name.isNullOrEmpty())
            GlobalScope.launch {
                try {
                    // substringBefore keeps only the language, so "en-US" becomes "en"; a locale
                    // without a dash is passed whole.
                    val response = api.findMovieCoruWithoutLang(name, lang.substringBefore("-"), 1)
                    if (response.isSuccessful) {
                        // Search results are shown without descriptions
                        val newList = response.body()?.data?.map {
                            it.description = null
                            it
                        }
                        val body = response.body()!!
                        // An error flag in the body ends paging after page 1; otherwise the next
                        // load asks for page 2.
                        val nextPage = if (body.error) null else 2
                        val newListData: List<Movie> = if (body.error) emptyList() else body.data
                        callback.onResult(newListData, null, nextPage)
                    } else {
                        callback.onResult(emptyList(), null, null)
                    }
                } catch (ex: Throwable) {
                    Timber.d(ex)
                    callback.onResult(emptyList(), null, null)
                }
            }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Movie>) {
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Movie>) {
        GlobalScope.launch {
            try {
                val response =
                    api.findMovieCoruWithoutLang(name ?: "", lang.substringBefore("-"), params.key)
                if (response.isSuccessful) {
                    // Search results are shown without descriptions
                    val newList = response.body()?.data?.map {
                        it.description = null
                        it
                    }
                    val body = response.body()!!
                    // The next key is one past the current one, so a non-empty page 3 leads to
                    // page 4; an empty page or an error flag yields null and stops further loads.
                    val nextPage = if (body.data.isEmpty()) null else params.key + 1
                    val newListData: List<Movie> = if (body.error) emptyList() else body.data
                    callback.onResult(newListData, if (body.error) null else nextPage)
                } else {
                    callback.onResult(emptyList(), null)
                }
            } catch (ex: Exception) {
                Timber.d(ex)
                callback.onResult(emptyList(), null)
            }
        }
    }

}
