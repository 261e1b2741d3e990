/*
 * Declares the people-search data contract, extending FollowDataSource with coroutine lookups for
 * tagged, trending, popular and correlation users and a Flowable-based paged user search.
 */
package com.tellenia.app.fragment.search.people.data

import com.tellenia.app.followds.FollowDataSource
import com.tellenia.app.network.responses.TagUser
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.model.user.RatersUser

import io.reactivex.Flowable

interface PeopleDataSource : FollowDataSource {
    /**
     * Only the query is required, because userId defaults to null and exactMatch to false.
     */
    suspend fun searchUsers(query: String, userId: Long? = null, exactMatch: Boolean? = false): List<TagUser>
    fun searchUser(userId: Long, newText: String?, page: Int): Flowable<List<RatersUser>>

    suspend fun getTrendingUsers(id: Long): List<PopularUser>

    suspend fun getPopularUsers(id: Long): List<PopularUser>

    suspend fun getCorrelationUsers(id: Long): List<PopularUser>
}
