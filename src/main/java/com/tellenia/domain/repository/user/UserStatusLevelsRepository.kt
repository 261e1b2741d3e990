/*
 * Reads a user's status levels, with a forceUpdate flag, and the user's current status.
 * saveUserStatusLevels takes the same list type that the level read returns, and confirmNewLevel
 * returns nothing.
 */
package com.tellenia.domain.repository.user

import com.tellenia.domain.model.user.status.UserStatus
import com.tellenia.domain.model.user.status.UserStatusLevel

interface UserStatusLevelsRepository {

    // ==================== Levels ====================

    suspend fun getUserStatusLevels(userId: Long, forceUpdate: Boolean): List<UserStatusLevel>

    suspend fun saveUserStatusLevels(availableLevels: List<UserStatusLevel>)

    // ==================== Status ====================

    suspend fun getUserStatus(userId: Long): UserStatus

    suspend fun confirmNewLevel(userId: Long)
}
