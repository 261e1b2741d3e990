/*
 * Pages movies for a genre from MovieApi, numbering pages from 1 and fixing the filters and sort
 * orders at construction. Each load asks for one page, maps its data to Movie and reports
 * neighbour keys so Paging can fetch further pages. getRefreshKey picks where a refresh resumes.
 * Failures are printed and returned as an error page.
 */
package com.tellenia.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.MovieApi
import com.tellenia.data.mappers.MovieMappers
import com.tellenia.domain.model.movie.Movie

class MoviesByGenreDataSource(
    private val movieApi: MovieApi,
    private val usedId: Long,
    private val shortListId: Long,
    private val minYear: String?,
    private val maxYear: String?,
    private val minTime: String?,
    private val maxTime: String?,
    private val type: String?,
    private val titleOrder: String?,
    private val popularOrder: String?,
    private val ratingOrder: String?,
    private val ratingAmountOrder: String?,
    private val releaseOrder: String?,
    private val lang: String,
) : PagingSource<Int, Movie>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        // A null key (the first load, or a refresh without an anchor) starts at page 1.
        val currentPage = params.key ?: 1

        return try {
            // shortListId is sent twice: as short_list_id, and as text in genre_id.
            val response = movieApi.getMoviesByGenre(
                usedId = usedId,
                shortListId = shortListId,
                genreId = shortListId.toString(),
                minYear = minYear,
                maxYear = maxYear,
                minTime = minTime,
                maxTime = maxTime,
                type = type,
                lang = lang,
                page = currentPage,
                titleOrder = titleOrder,
                popularOrder = popularOrder,
                ratingOrder = ratingOrder,
                ratingAmountOrder = ratingAmountOrder,
                releaseOrder = releaseOrder
            )
            // mapToMovie runs on each item, and an exception it throws is caught below in the same
            // way as a network failure.
            val movies = response.data.map { MovieMappers.mapToMovie(it) }

            // prevKey is null on the first page. An empty page ends the list;
            // otherwise the next key is one past this page, so page 3 leads to 4.
            LoadResult.Page(
                data = movies,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (movies.isEmpty()) null else currentPage + 1
            )
        } catch (e: Exception) {
            // The stack trace is printed before the error page is returned. The exception is not
            // rethrown.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Movie>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
