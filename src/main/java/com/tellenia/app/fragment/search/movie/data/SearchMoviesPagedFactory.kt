/*
 * Builds a new search data source from the current name and language each time the paging library
 * asks for one.
 */
package com.tellenia.app.fragment.search.movie.data

import androidx.paging.DataSource
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.Movie
import com.tellenia.domain.local.LocalStorage
import org.koin.core.KoinComponent

class SearchMoviesPagedFactory(
        private val localStorage: LocalStorage,
        private val api: RatersApi
) : DataSource.Factory<Int, Movie>(), KoinComponent {

    var name: String? = ""

    var lang: String? = localStorage.locale ?: "en"

    /**
     * A null or empty lang falls back to the stored locale, then to "en".
     */
    override fun create(): DataSource<Int, Movie> = SearchMoviesPagedDataSource(
        name,
        if (!lang.isNullOrEmpty()) lang!! else localStorage.locale ?: "en",
        api,
        localStorage
    )
}
