/*
 * A user's current status, Serializable and turned to and from JSON by Converters.
 */
package com.tellenia.data.entity.local

import java.io.Serializable

data class UserStatusEntity(
    val name: String,
    val icon: String,
    val isNewLevel: Boolean,
    val progress: Int,
    val params: UserProgressEntity,
): Serializable
