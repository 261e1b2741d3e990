/*
 * Pages a user's followed users matching a search query through UserApi, using one-based page
 * numbers as keys and mapping each returned item to SearchedUser. load turns any exception into an
 * error result, and getRefreshKey picks the page a reload restarts from.
 */
package com.tellenia.data.repository.user

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.tellenia.data.api.UserApi
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.user.SearchedUser

class SearchFollowingUsersDataSource(
    private val userApi: UserApi,
    private val userId: Long,
    private val query: String
) : PagingSource<Int, SearchedUser>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchedUser> {
        val nextPage = params.key ?: 1
        return try {
            val response = userApi.searchFollowingUser(
                userId = userId,
                query = query.ifEmpty { null },
                page = nextPage
            )
            val results = response.map { Mappers.mapToSearchedUser(it) }

            // An empty page ends paging, and page 1 has no previous key.
            LoadResult.Page(
                data = results,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (results.isNotEmpty()) nextPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchedUser>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // The page nearest the anchor gives the refresh key: for page 3, prevKey 2 plus one or
            // nextKey 4 minus one both give 3.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
