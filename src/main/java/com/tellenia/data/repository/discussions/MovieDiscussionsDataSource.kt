/*
 * Loads movie discussions page by page for Paging, keyed by a 1-based page number that is passed
 * straight to the API. Each load maps raw items to Rating and derives the neighbouring keys, and
 * getRefreshKey chooses where a reload restarts.
 */
package com.tellenia.data.repository.discussions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.MovieDiscussionsApi
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.rating.Rating

class MovieDiscussionsDataSource(
    private val discussionsApi: MovieDiscussionsApi,
    private val userId: Long,
    private val movieId: Long,
    private val langCode: String
) : PagingSource<Int, Rating>() {

    override fun getRefreshKey(state: PagingState<Int, Rating>): Int? {
        // The key of the page nearest the anchor is rebuilt from its neighbours: prevKey 2 gives
        // 3, and on page 1 (prevKey null, nextKey 2) it gives 1. With no anchor it returns null,
        // and load starts at page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Rating> {
        // The initial load has no key, so it requests page 1.
        val page = params.key ?: 1
        return try {
            val response = discussionsApi.getMovieDiscussions(userId, movieId, langCode, page)

            val data = response.data.map {
                Mappers.mapToMovieRating(it)
            }

            // prevKey is null on the first page, and an empty page ends the list.
            LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (data.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Request and mapping failures become an Error result, which Paging shows in its load
            // state instead of throwing.
            LoadResult.Error(e)
        }
    }
}
