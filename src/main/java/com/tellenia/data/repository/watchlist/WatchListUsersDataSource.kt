/*
 * Loads, one numbered page at a time, the users who have a movie on their watch list, for the
 * Paging library.
 */
package com.tellenia.data.repository.watchlist

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.tellenia.data.api.WatchListApi
import com.tellenia.data.mappers.Mappers.mapToUserInfo
import com.tellenia.domain.model.user.UserInfo

class WatchListUsersDataSource(
    private val watchListApi: WatchListApi,
    private val userId: Long,
    private val movieId: Long
) : PagingSource<Int, UserInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserInfo> {
        // A null key means there is no earlier position, so loading starts at page 1.
        val page = params.key ?: 1
        return try {
            val data = watchListApi.getToWatchListUsers(userId, movieId, page)
            val users = data.data.map {
                mapToUserInfo(it)
            }
            // An empty page ends forward paging. For example, if page 3 returns no users, nextKey
            // is null.
            LoadResult.Page(
                data = users,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (users.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh restarts from the page nearest the anchor. A page with prevKey 2 gives 3, and a
     * page with only nextKey 4 also gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, UserInfo>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
