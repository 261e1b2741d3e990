/*
 * Gives the domain layer a user's status and status levels, using the remote APIs for the current
 * status and for confirming a new level, and a local DAO as a cache for the list of levels.
 * getUserStatusLevels reads the DAO first and calls the API only when a refresh is forced or the
 * cache is empty, then writes the fetched levels back. saveUserStatusLevels lets callers overwrite
 * that cache directly.
 */
package com.tellenia.data.repository.user

import com.tellenia.data.api.UserApi
import com.tellenia.data.api.UserApiAdmin
import com.tellenia.data.dao.UserStatusLevelsDao
import com.tellenia.data.mappers.Mappers.mapToUserStatus
import com.tellenia.data.mappers.Mappers.mapToUserStatusByLevel
import com.tellenia.data.mappers.Mappers.mapToUserStatusByLevelEntity
import com.tellenia.domain.model.user.status.UserStatus
import com.tellenia.domain.model.user.status.UserStatusLevel
import com.tellenia.domain.repository.user.UserStatusLevelsRepository

class UserStatusLevelsRepositoryImpl(
    private val userStatusLevelsDao: UserStatusLevelsDao,
    private val userApi: UserApi,
    private val userApiAdmin: UserApiAdmin
) : UserStatusLevelsRepository {

    override suspend fun getUserStatus(userId: Long): UserStatus {
        val result = userApi.getUserStatusDetails(userId)
        // Nothing here catches an API failure, and no cached value stands in for it.
        return mapToUserStatus(result.data)
    }

    override suspend fun getUserStatusLevels(
        userId: Long,
        forceUpdate: Boolean
    ): List<UserStatusLevel> {
        // Serve the cached levels unless a refresh is forced or the cache is empty
        val cachedLevels = userStatusLevelsDao.getUserStatusLevels()
        if ( !forceUpdate && cachedLevels.isNotEmpty()) return cachedLevels.map { mapToUserStatusByLevel(it) }
        val result = userApi.getAvailableStatusLevels(userId)
        val availableLevels = result.data.levels.map { mapToUserStatusByLevel(it) }
        // Saving before returning lets the next non-forced call be served from the cache.
        userStatusLevelsDao.saveUserStatusLevels(availableLevels.map { mapToUserStatusByLevelEntity(it) })
        return availableLevels
    }

    override suspend fun saveUserStatusLevels(availableLevels: List<UserStatusLevel>) {
        userStatusLevelsDao.saveUserStatusLevels(availableLevels.map { mapToUserStatusByLevelEntity(it) })
    }

    override suspend fun confirmNewLevel(userId: Long) {
        userApiAdmin.confirmNewStatus(userId)
    }

}
