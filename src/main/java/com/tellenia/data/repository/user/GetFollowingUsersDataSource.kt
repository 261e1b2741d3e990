/*
 * Loads, page by page from the admin user API, the users that userId follows, mapping each to
 * SearchedUser for the Paging library. The authorId, which may be null, is passed unchanged to the
 * API with each request. Page keys start at 1 and are derived as in the Facebook friends source.
 */
package com.tellenia.data.repository.user

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.UserApiAdmin
import com.tellenia.data.mappers.Mappers.mapToSearchedUser
import com.tellenia.domain.model.user.SearchedUser

private const val FOLLOWINGS_STARTING_PAGE_INDEX = 1

class GetFollowingUsersDataSource(
    private val userApiAdmin: UserApiAdmin,
    private val userId: Long,
    private val authorId: Long?
) : PagingSource<Int, SearchedUser>() {

    /**
     * The refresh key steps from a neighbour key toward the nearest page: prevKey 4 gives 5, and
     * on the first page nextKey 2 gives 1. No anchor means null.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchedUser>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchedUser> {
        // A null key means the initial load, which uses page 1.
        val position = params.key ?: FOLLOWINGS_STARTING_PAGE_INDEX
        return try {
            val followingUsers = userApiAdmin
                .getUserFollowings(userId = userId, authorId = authorId, page = position)
                .data
                .map { mapToSearchedUser(it) }
            // Keys: position 1 gives no previous key, and an empty result gives no next key, which
            // stops further loads. Page 2 with items gets keys 1 and 3.
            LoadResult.Page(
                data = followingUsers,
                prevKey = if (position == FOLLOWINGS_STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (followingUsers.isNotEmpty()) position + 1 else null
            )
        } catch (exception: Exception) {
            // Network or mapping failures are returned as LoadResult.Error rather than thrown, so
            // the Paging library can show the error and retry.
            return LoadResult.Error(exception)
        }
    }
}
