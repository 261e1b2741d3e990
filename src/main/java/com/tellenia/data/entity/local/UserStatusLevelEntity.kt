/*
 * Room row for one status level, keyed by id. The progress counters are stored as embedded columns
 * of the same table.
 */
package com.tellenia.data.entity.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_status_levels")
data class UserStatusLevelEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val icon: String,
    val progress: Int,
    @Embedded val params: ProgressEntity?,
)
