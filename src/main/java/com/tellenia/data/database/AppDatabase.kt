/*
 * Room database with the single user_status_levels table at schema version 1. It exposes that
 * table's DAO and exports no schema file.
 */
package com.tellenia.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tellenia.data.dao.UserStatusLevelsDao
import com.tellenia.data.entity.local.UserStatusLevelEntity

@Database(entities = [UserStatusLevelEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userStatusDao(): UserStatusLevelsDao
}
