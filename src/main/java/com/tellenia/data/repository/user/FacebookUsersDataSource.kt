/*
 * Loads a user's Facebook friends page by page from the admin user API, mapping each entry to
 * FacebookUser for the Paging library. Keys are page numbers starting at 1: load fetches one page
 * and derives the keys of its neighbours, and getRefreshKey picks the page to reload around the
 * last viewed position.
 */
package com.tellenia.data.repository.user

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tellenia.data.api.UserApiAdmin
import com.tellenia.data.mappers.Mappers.mapToFacebookUser
import com.tellenia.domain.model.user.FacebookUser

private const val FB_USERS_STARTING_PAGE_INDEX = 1

class FacebookUsersDataSource(
    private val userApiAdmin: UserApiAdmin,
    private val userId: Long
) : PagingSource<Int, FacebookUser>() {

    /**
     * The refresh key is worked out from the page nearest the anchor. For a page loaded with key
     * 3, prevKey 2 gives 2 + 1 = 3. For the first page, prevKey is null and nextKey 2 gives 2 - 1
     * = 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FacebookUser>) = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FacebookUser> {
        // Page keys start at 1. A null key means the initial load, so position 1 is sent as the
        // page.
        val position = params.key ?: FB_USERS_STARTING_PAGE_INDEX
        return try {
            val followingUsers = userApiAdmin
                .getFacebookFriends(id = userId, page = position)
                .data
                .map { mapToFacebookUser(it) }
            // Page 1 has no previous key. An empty page ends the list, so after a full last page
            // one more empty request is made; page 3 with items gets keys 2 and 4.
            LoadResult.Page(
                data = followingUsers,
                prevKey = if (position == FB_USERS_STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (followingUsers.isNotEmpty()) position + 1 else null
            )
        } catch (exception: Exception) {
            // Any exception from the call or the mapping becomes a LoadResult.Error, so the Paging
            // library shows an error state instead of the load throwing.
            return LoadResult.Error(exception)
        }
    }
}
