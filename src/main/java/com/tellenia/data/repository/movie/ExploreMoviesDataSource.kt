/*
 * Loads explore results page by page for Paging 3. Each load asks MovieApi.exploreMovies for one
 * page number, using the filters fixed at construction, then maps the rows to Movie and works out
 * the neighbouring page keys. Pages are numbered from 1.
 */
package com.tellenia.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.tellenia.data.api.MovieApi
import com.tellenia.data.mappers.MovieMappers
import com.tellenia.domain.model.movie.Movie

class ExploreMoviesDataSource(
    private val movieApi: MovieApi,
    private val userId: Long,
    private val genreId: String?,
    private val usersIds: String?,
    private val minYear: String?,
    private val maxYear: String?,
    private val minTime: String?,
    private val maxTime: String?,
    private val type: String?,
    private val langCode: String,
) : PagingSource<Int, Movie>() {
    /**
     * Chooses the page to restart from after invalidation: one past the closest page's prevKey, or
     * else one before its nextKey. For example, a prevKey of 2 gives 3, and a first page with
     * prevKey null and nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Movie>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        // A null key means the initial load, so loading starts at page 1.
        val currentPage = params.key ?: 1
        return try {
            val response = movieApi.exploreMovies(
                locale = langCode,
                user_id = userId,
                genreId = genreId,
                userIds = usersIds,
                key = currentPage,
                minYear = minYear,
                maxYear = maxYear,
                minTime = minTime,
                maxTime = maxTime,
                type = type
            )
            val movies = response.data.map {
                MovieMappers.mapToMovie(it)
            }
            // An empty page is treated as the end of the list, which stops further appends.
            val nextPage = if (movies.isEmpty()) {
                null
            } else {
                currentPage + 1
            }


            LoadResult.Page(
                data = movies,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            // Any thrown exception is returned as an error result instead of propagating.
            return LoadResult.Error(e)
        }
    }
}
