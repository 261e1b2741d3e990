/*
 * Room DAO for the user_status_levels table. Saving a list replaces rows that have a matching id,
 * so levels missing from the list remain until deleteAll clears the table.
 */
package com.tellenia.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tellenia.data.entity.local.UserStatusLevelEntity

@Dao
interface UserStatusLevelsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserStatusLevels(availableLevels: List<UserStatusLevelEntity>)

    @Query("SELECT * FROM user_status_levels")
    fun getUserStatusLevels(): List<UserStatusLevelEntity>

    @Query("DELETE FROM user_status_levels")
    fun deleteAll()
}
