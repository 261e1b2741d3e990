package com.tellenia.data.dao

import com.tellenia.data.entity.local.UserStatusLevelEntity

/**
 * Plain interface with no Room annotations, so implementations decide the storage.
 */
interface UserStatusLevelsDao {

    fun saveUserStatusLevels(availableLevels: List<UserStatusLevelEntity>)

    fun getUserStatusLevels(): List<UserStatusLevelEntity>

    fun deleteAll()
}
