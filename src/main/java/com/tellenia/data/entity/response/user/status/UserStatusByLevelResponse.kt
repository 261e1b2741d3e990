/*
 * One entry in the status levels list; id, name, icon and progress are declared non-null here.
 */
package com.tellenia.data.entity.response.user.status

data class UserStatusByLevelResponse(
    val id: Int,
    val name: String,
    val icon: String,
    val progress: Int,
    val params: ProgressApiResponse?,
)
