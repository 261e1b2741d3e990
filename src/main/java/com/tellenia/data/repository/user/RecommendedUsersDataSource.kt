/*
 * Pages recommended users for a fixed user id through UserApiAdmin, using one-based page numbers
 * as keys and mapping each entry of the response data to PopularUser; a thrown exception becomes
 * an error result.
 */
package com.tellenia.data.repository.user

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.tellenia.data.api.UserApiAdmin
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.user.PopularUser

class RecommendedUsersDataSource(
    private val userApiAdmin: UserApiAdmin,
    private val userId: Long
): PagingSource<Int, PopularUser>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PopularUser> {
        val nextPage = params.key ?: 1
        return try {
            val response = userApiAdmin.getRecommendedUsers(id = userId, page = nextPage)
            val results = response.data.map { Mappers.mapToPopularUser(it) }
            // Paging stops at the first empty page; page 3 gives prevKey 2 and nextKey 4, and page
            // 1 has no prevKey.
            LoadResult.Page(
                data = results,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (results.isNotEmpty()) nextPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PopularUser>): Int? {
        // With no anchor position the key is null, so load restarts at page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
