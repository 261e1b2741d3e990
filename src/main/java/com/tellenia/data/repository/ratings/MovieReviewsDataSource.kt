/*
 * Pages the reviews of one movie for the Paging library. Each page is filtered by viewer, type and
 * language. load sends all five values with a page number starting at 1 and maps each item through
 * Mappers.mapToMovieRating. getRefreshKey reloads around the position last viewed.
 */
package com.tellenia.data.repository.ratings

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.MovieRatingsApi
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.rating.Rating

/**
 * The filters are fixed per instance, so a different movie, type or language needs a new source
 * from its factory.
 */
class MovieReviewsDataSource(
    private val ratingsApi: MovieRatingsApi,
    private val userId: Long,
    private val movieId: Long,
    private val type: String,
    private val langCode: String
) : PagingSource<Int, Rating>() {

    override fun getRefreshKey(state: PagingState<Int, Rating>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // For example, prevKey 1 gives 2. With no prevKey, nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Rating> {
        val page = params.key ?: 1
        return try {
            val response = ratingsApi.getMovieReviews(userId, movieId, type, page, langCode)

            val data = response.data.map {
                Mappers.mapToMovieRating(it)
            }

            // The reviews end at the first empty page, and page 1 has no previous key.
            LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (data.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
