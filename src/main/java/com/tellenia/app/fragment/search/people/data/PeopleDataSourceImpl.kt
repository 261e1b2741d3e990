/*
 * Adapts two network clients to the people-search data source and turns their response wrappers
 * into domain models. Search, follow and unfollow return Flowables that subscribe on the io
 * scheduler and unwrap the response's data field. The suspend methods call the client directly and
 * map the result in the caller's coroutine context. Popular, trending and correlated lists all
 * share one PopularUser mapper.
 */
package com.tellenia.app.fragment.search.people.data

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.FollowResponse
import com.tellenia.app.network.responses.TagUser
import com.tellenia.app.platform.schedulers.BaseSchedulers
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.model.user.RatersUser

import io.reactivex.Flowable

class PeopleDataSourceImpl(
    private val api: RatersAdmin,
    private val ratersApi: RatersApi,
    private val schedulers: BaseSchedulers
) : PeopleDataSource {

    /**
     * A null query is sent as an empty string, so the request always carries a text value; results
     * map one-to-one into RatersUser.
     */
    override fun searchUser(userId: Long, newText: String?, page: Int): Flowable<List<RatersUser>> {
        return api.searchUser(userId, newText ?: "", page)
                .subscribeOn(schedulers.io())
                .map { response ->
                    response.data.map { Mappers.mapToRatersUser(it) }
                }
    }

    override suspend fun getPopularUsers(id: Long): List<PopularUser> {
        // Each returned entry becomes one PopularUser in the same order, so an empty data list
        // yields an empty result.
        return api.getPopularUsers(id).data.map { Mappers.mapToPopularUser(it) }
    }

    override suspend fun searchUsers(query: String, userId: Long?, exactMatch: Boolean?): List<TagUser> {
        // The flag goes out as an integer, with only true sending 1; both false and null send 0.
        // The userId may be null, and the TagUser items come back without mapping.
        return ratersApi.searchUsers(query, userId, if (exactMatch == true) 1 else 0).data
    }

    override suspend fun getTrendingUsers(id: Long): List<PopularUser> {
        // Uses the same mapper as popular users, so both lists share one model shape.
        return api.getTrendingUsers(id).data.map { Mappers.mapToPopularUser(it) }
    }

    override suspend fun getCorrelationUsers(id: Long): List<PopularUser> {
        return api.getCorrelatedUsers(id).data.map { Mappers.mapToPopularUser(it) }
    }

    /**
     * Mirrors follow: subscribes on the io scheduler and emits only the unwrapped FollowResponse.
     */
    override fun unfollow(userId: Long, friendId: Long): Flowable<FollowResponse> {
        return api.unfollow(userId, friendId)
                .subscribeOn(schedulers.io())
                .map { it.data }
    }

    override fun follow(userId: Long, friendId: Long): Flowable<FollowResponse> {
        return api.follow(userId, friendId)
                .subscribeOn(schedulers.io())
                .map { it.data }
    }
}
