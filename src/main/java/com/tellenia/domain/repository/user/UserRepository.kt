/*
 * Gathers user operations: profile reads and writes, paged user lists, and the follow, block and
 * onboarding actions. The list methods are plain functions that return Flow<PagingData>, while the
 * others suspend and return once.
 */
package com.tellenia.domain.repository.user

import androidx.paging.PagingData
import com.tellenia.domain.model.user.FacebookUser
import com.tellenia.domain.model.user.FollowUserResult
import com.tellenia.domain.model.user.PopularUser
import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.model.user.SearchedUser
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    // ==================== Profile ====================

    suspend fun getOwnProfile(): RatersUser

    /**
     * Unlike getOwnProfile, which takes no id, this looks up the user for the id that is passed
     * in.
     */
    suspend fun getUserDetails(userId: Long): RatersUser

    suspend fun saveUserProfile(ratersUser: RatersUser)

    suspend fun updateUserCountry(countryCode: String)

    // ==================== Lists ====================

    fun getPopularUsers(userId: Long): Flow<PagingData<PopularUser>>

    fun getFollowingUsers(userId: Long, authorId: Long?): Flow<PagingData<SearchedUser>>

    fun searchUser(userId: Long, query: String): Flow<PagingData<SearchedUser>>

    fun searchFollowingUser(userId: Long, query: String): Flow<PagingData<SearchedUser>>

    fun getRecommendedUsers(userId: Long): Flow<PagingData<PopularUser>>

    fun getFacebookFriends(userId: Long): Flow<PagingData<FacebookUser>>

    // ==================== Actions ====================

    suspend fun getUsersByTagName(username: String): List<RatersUser>

    /**
     * follow and unFollow return a FollowUserResult, but blockUser and unBlockUser return Unit, so
     * their failures can only reach the caller as exceptions.
     */
    suspend fun follow(userId: Long, friendId: Long): FollowUserResult

    suspend fun unFollow(userId: Long, friendId: Long): FollowUserResult

    suspend fun blockUser(userId: Long, blockedUserId: Long)

    suspend fun unBlockUser(userId: Long, blockedUserId: Long)

    suspend fun skipOnboarding(userId: Long)
}
