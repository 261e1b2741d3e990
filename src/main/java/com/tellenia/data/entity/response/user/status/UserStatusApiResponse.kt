/*
 * A user's current status read from JSON; new_lvl maps to the mutable isNewLevel, and params holds
 * nested activity counts.
 */
package com.tellenia.data.entity.response.user.status

import com.google.gson.annotations.SerializedName

data class UserStatusApiResponse(
    val name: String?,
    val progress: Int?,
    val icon: String?,
    @SerializedName("new_lvl") var isNewLevel: Boolean?,
    val params: ProgressApiResponse?,
)
