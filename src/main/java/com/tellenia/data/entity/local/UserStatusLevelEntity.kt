package com.tellenia.data.entity.local

/**
 * Unlike UserStatusEntity, params may be null here and uses ProgressEntity.
 */
data class UserStatusLevelEntity(
    val id: Int,
    val name: String,
    val icon: String,
    val progress: Int,
    val params: ProgressEntity?,
)
