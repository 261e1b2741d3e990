/*
 * Describes a status by name, icon, new-level flag, integer progress and Progress counters.
 */
package com.tellenia.domain.model.user.status

data class UserStatus(
        val name: String,
        val icon: String,
        val isNewLevel: Boolean,
        val progress: Int,
        val params: Progress
)
