/*
 * Carries the same fields as UserStatus, plus an integer id.
 */
package com.tellenia.domain.model.user.status

data class UserStatusLevel(
    val id: Int,
    val name: String,
    val icon: String,
    val progress: Int,
    val isNewLevel: Boolean,
    val params: Progress
)
