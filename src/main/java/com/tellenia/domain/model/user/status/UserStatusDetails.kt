/*
 * Pairs the current UserStatus with a list of UserStatusLevel entries, which may be empty.
 */
package com.tellenia.domain.model.user.status

data class UserStatusDetails(
        val currentStatus: UserStatus,
        val availableLevels: List<UserStatusLevel>
)
