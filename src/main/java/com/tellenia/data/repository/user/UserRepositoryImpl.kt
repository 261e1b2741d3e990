/*
 * Serves user profiles, follow state, blocking and several paged user lists from two network APIs,
 * and reads and writes the signed-in user through local storage. Most one-shot calls check the
 * response's result flag, throw RatersException.Message with the server's message when it is
 * false, and otherwise map the data through Mappers. Paged lists return a Pager flow with a page
 * size of 20, whose factory builds a fresh data source from the arguments captured when the method
 * was called. getOwnProfile is the only method here that writes the user into local storage.
 */
package com.tellenia.data.repository.user

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.tellenia.data.api.UserApi
import com.tellenia.data.api.UserApiAdmin
import com.tellenia.data.mappers.Mappers
import com.tellenia.domain.exception.RatersException
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.model.user.FacebookUser
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.model.user.SearchedUser
import com.tellenia.domain.repository.user.UserRepository
import kotlinx.coroutines.flow.Flow

class UserRepositoryImpl(
    private val userApi: UserApi,
    private val userApiAdmin: UserApiAdmin,
    private val localStorage: LocalStorage
) : UserRepository {

    /**
     * A false result flag becomes RatersException.Message, so callers never get a mapped
     * FollowUserResult for a refused follow.
     */
    override suspend fun follow(userId: Long, friendId: Long): FollowUserResult {
        val response = userApiAdmin.follow(userId, friendId)
        if (!response.result) {
            throw RatersException.Message(response.message)
        }
        return Mappers.mapToFollowResult(response.data)
    }

    /**
     * Same flow as follow: the admin API is called, the result flag is checked, and then the data
     * is mapped into the same result type.
     */
    override suspend fun unFollow(userId: Long, friendId: Long): FollowUserResult {
        val response = userApiAdmin.unfollow(userId, friendId)
        if (!response.result) {
            throw RatersException.Message(response.message)
        }
        return Mappers.mapToFollowResult(response.data)
    }

    override suspend fun getUserDetails(userId: Long): RatersUser {
        val response = userApi.getUserProfile(userId)
        if (!response.result) {
            throw RatersException.Message(response.message)
        }
        return Mappers.mapToRatersUser(response.data)
    }

    override suspend fun getUsersByTagName(username: String): List<RatersUser> {
        // localStorage.userId is read at call time, so a search made before login sends whatever
        // that property holds then.
        val response = userApi.searchUsers(username, userId = localStorage.userId, 1)
        // The response data is returned as-is, with no result check and no mapping.
        return response.data
    }

    override suspend fun getOwnProfile(): RatersUser {
        val response = userApi.getMyProfile()
        if (!response.result) {
            throw RatersException.Message(response.message)
        }
        // The profile is cached in local storage before it is returned, so code that reads
        // localStorage.user after this call sees the newly fetched profile.
        val me = Mappers.mapToRatersUser(response.data)
        localStorage.user = me
        return me
    }

    override suspend fun saveUserProfile(ratersUser: RatersUser) {
    }

    override fun getFacebookFriends(userId: Long): Flow<PagingData<FacebookUser>> {
        // Pager calls the factory again on every invalidation, so each refresh gets a new
        // FacebookUsersDataSource rather than reusing the old one.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                FacebookUsersDataSource(userApiAdmin, userId = userId)
            }
        ).flow
    }

    /**
     * This builds the same RecommendedUsersDataSource with the same arguments as
     * getRecommendedUsers.
     */
    override fun getPopularUsers(userId: Long): Flow<PagingData<PopularUser>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                RecommendedUsersDataSource(
                    userApiAdmin,
                    userId = userId
                )
            }
        ).flow
    }

    override fun getRecommendedUsers(userId: Long): Flow<PagingData<PopularUser>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                RecommendedUsersDataSource(
                    userApiAdmin,
                    userId = userId
                )
            }
        ).flow
    }

    override fun searchUser(userId: Long, query: String): Flow<PagingData<SearchedUser>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                SearchUsersDataSource(
                    userApiAdmin,
                    userId = userId,
                    query = query
                )
            }
        ).flow
    }

    /**
     * Unlike searchUser, this search goes through userApi rather than userApiAdmin.
     */
    override fun searchFollowingUser(
        userId: Long,
        query: String
    ): Flow<PagingData<SearchedUser>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                SearchFollowingUsersDataSource(
                    userApi,
                    userId = userId,
                    query = query
                )
            }
        ).flow
    }

    /**
     * authorId may be null and is passed through to the data source unchanged.
     */
    override fun getFollowingUsers(
        userId: Long,
        authorId: Long?
    ): Flow<PagingData<SearchedUser>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                GetFollowingUsersDataSource(
                    userApiAdmin,
                    userId = userId,
                    authorId = authorId
                )
            }
        ).flow
    }

    /**
     * The API call's result is discarded, and any exception it throws reaches the caller.
     */
    override suspend fun blockUser(userId: Long, blockedUserId: Long) {
        userApi.blockUser(userId = userId, blockedUserId = blockedUserId)
    }

    override suspend fun unBlockUser(userId: Long, blockedUserId: Long) {
        userApi.unBlockUser(userId = userId, blockedUserId = blockedUserId)
    }

    override suspend fun skipOnboarding(userId: Long) {
        userApiAdmin.skipOnboarding(userId = userId)
    }

    override suspend fun updateUserCountry(countryCode: String) {
        // -1 is sent when no user id is stored
        userApiAdmin.updateUserCountry(id = localStorage.userId ?: -1L, countryCode = countryCode)
    }
}
