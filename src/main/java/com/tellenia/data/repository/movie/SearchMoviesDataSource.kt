/*
 * Pages search results for one query, user and language by asking MovieApi.searchMovies for
 * 1-based pages and mapping each item to SearchMovieItem. Errors from the call or the mapping come
 * back as LoadResult.Error. getRefreshKey resumes near the anchor.
 */
package com.tellenia.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.MovieApi
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.movie.SearchMovieItem

class SearchMoviesDataSource(
    private val movieApi: MovieApi,
    private val userId: Long,
    private val query: String,
    private val langCode: String
) : PagingSource<Int, SearchMovieItem>(){
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchMovieItem> {
        // A null key means page 1.
        val currentPage = params.key ?: 1

        return try {
            val response = movieApi.searchMovies(name = query, page = currentPage, userId = userId, lang = langCode)

            val searchMovieItems = response.data.map { Mappers.mapToSearchMovieItem(it) }

            // prevKey is null on the first page. The first empty page stops further loads.
            LoadResult.Page(
                data = searchMovieItems,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (searchMovieItems.isEmpty()) null else currentPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchMovieItem>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // prevKey + 1, or else nextKey - 1, gives the anchor's page, so keys 1 and 3 give 2. A
            // null result reloads from page 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

}
