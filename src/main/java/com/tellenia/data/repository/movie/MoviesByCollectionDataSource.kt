/*
 * Supplies Paging with pages of movies from one collection, asking MovieApi for 1-based pages with
 * the filters and sort orders fixed at construction. Each load maps the response data to Movie and
 * returns neighbour keys, and getRefreshKey picks the page a refresh resumes from. Any exception
 * becomes an error page instead of being thrown.
 */
package com.tellenia.data.repository.movie

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.MovieApi
import com.tellenia.data.mappers.MovieMappers
import com.tellenia.domain.model.movie.Movie

class MoviesByCollectionDataSource(
    private val movieApi: MovieApi,
    private val usedId: Long,
    private val shortListId: Long,
    private val genresId: String?,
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
        // A null key means the first load, or a refresh with no anchor, so loading starts at page
        // 1.
        val currentPage = params.key ?: 1

        return try {
            // The same filter and order values go out on every page, so all pages share one query;
            // genresId is sent as genreId.
            val response = movieApi.getMoviesByCollection(
                usedId = usedId,
                shortListId = shortListId,
                genreId = genresId,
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
            val movies = response.data.map { MovieMappers.mapToMovie(it) }

            // prevKey is null on the first page. An empty page ends the list;
            // otherwise the next key is one past this page, so page 3 leads to 4.
            LoadResult.Page(
                data = movies,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (movies.isEmpty()) null else currentPage + 1
            )
        } catch (e: Exception) {
            // Failures from the request or from mapping end up here, and pages loaded before stay
            // in place.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Movie>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // Uses the key of the page nearest the anchor, prevKey + 1 or else nextKey - 1, so
            // keys 2 and 4 give 3. If both are null, a refresh starts again at page 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
