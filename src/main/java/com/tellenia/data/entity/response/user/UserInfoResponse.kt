/*
 * Gson-parsed user profile; SerializedName maps snake_case JSON keys such as first_name onto
 * camelCase properties.
 */
package com.tellenia.data.entity.response.user

import com.google.gson.annotations.SerializedName

/**
 * isFollowing and isBlocked are declared var, so callers can change them after parsing.
 */
data class UserInfoResponse(
    val id: Long,
    val username: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    val image: String?,
    @SerializedName("pro_active") val proActive: Boolean?,
    val correlation: Int,
    @SerializedName("is_following") var isFollowing: Boolean?,
    @SerializedName("is_blocked") var isBlocked: Boolean?,
)
