/*
 * Gives the people-search screens their user lists by reading the stored user's id from local
 * storage and passing it to the remote data source. The three list methods run in the caller's
 * coroutine context, while tag search switches to Dispatchers.IO.
 */
package com.tellenia.app.fragment.search.people.data

import com.tellenia.app.network.responses.TagUser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.PopularUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PeopleRepository(
        private val remote: PeopleDataSource,
        private val localStorage: LocalStorage
) {
    suspend fun getPopularUsers(): List<PopularUser> {
        // Needs a stored user with a non-null id, or the `!!` throws a NullPointerException before
        // any request is made.
        return remote.getPopularUsers(localStorage.user?.id!!)
    }

    suspend fun getTrendingUsers(): List<PopularUser> {
        return remote.getTrendingUsers(localStorage.user?.id!!)
    }

    suspend fun getCorrelationUsers(): List<PopularUser> {
        return remote.getCorrelationUsers(localStorage.user?.id!!)
    }

    /**
     * Unlike the list methods, this works without a stored user and sends a null id instead of
     * throwing.
     */
    suspend fun searchUsers(query: String): List<TagUser> {
        return withContext(Dispatchers.IO) {
            remote.searchUsers(query, localStorage.user?.id)
        }
    }
}
