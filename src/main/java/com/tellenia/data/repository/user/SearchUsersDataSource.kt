/*
 * Pages user search results for a query through UserApiAdmin on behalf of a user id, using
 * one-based page numbers as keys and mapping each entry of the response data to SearchedUser. The
 * query is passed as given, even when empty.
 */
package com.tellenia.data.repository.user

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.tellenia.data.api.UserApiAdmin
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.user.SearchedUser

class SearchUsersDataSource(
    private val userApiAdmin: UserApiAdmin,
    private val userId: Long,
    private val query: String
): PagingSource<Int, SearchedUser>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchedUser> {
        val nextPage = params.key ?: 1
        return try {
            val response = userApiAdmin.searchUser(
                userId = userId,
                newText = query,
                page = nextPage
            )
            val results = response.data.map { Mappers.mapToSearchedUser(it) }

            // For page 2 the keys are prev 1 and next 3; an empty result gives a null nextKey, so
            // no further page is requested.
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
        // With no anchor position there is no refresh key, so load starts again at page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
