package com.tellenia.app.injection

import android.content.Context
import androidx.room.Room
import com.tellenia.data.dao.UserStatusLevelsDao
import com.tellenia.data.database.AppDatabase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for database-related dependencies.
 *
 * This module provides:
 * - Room database instance (AppDatabase)
 * - UserStatusLevelsDao
 *
 * The module configures Room with:
 * - Database name: "app.db"
 * - Destructive migration fallback
 * - Single instances for all database components
 */
val databaseModule: Module = module {
    single {
        // Schema version changes without a migration drop and recreate all tables, erasing stored
        // data.
        Room.databaseBuilder(get<Context>(), AppDatabase::class.java, "app.db")
            .fallbackToDestructiveMigration()
            .build()
    }
    // The DAO comes from the single database instance, so every consumer shares its connection.
    single<UserStatusLevelsDao> { get<AppDatabase>().userStatusDao() }
}
