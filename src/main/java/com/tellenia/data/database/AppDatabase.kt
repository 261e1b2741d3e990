package com.tellenia.data.database

import androidx.room.RoomDatabase
import com.tellenia.data.dao.UserStatusLevelsDao

/**
 * Abstract, so callers get DAOs from a database instance rather than constructing one.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userStatusDao(): UserStatusLevelsDao
}
