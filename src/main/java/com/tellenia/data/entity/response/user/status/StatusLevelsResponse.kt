/*
 * Wraps the JSON list of status levels, each parsed as a UserStatusByLevelResponse.
 */
package com.tellenia.data.entity.response.user.status

data class StatusLevelsResponse(
    val levels: List<UserStatusByLevelResponse>,
)
