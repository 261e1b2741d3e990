/*
 * Holds a user record parsed with Gson, where SerializedName binds snake_case JSON keys such as
 * first_name and is_following to camelCase properties.
 */
package com.tellenia.data.entity.response.user

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; every other field, including the follow and block flags, is nullable.
 */
data class FacebookUserResponse(
    val id: Long,
    val username: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val image: String?,

    val correlation: Int?,

    @SerializedName("ratings_count")
    val ratingsCount: Int?,

    @SerializedName("ratings_with_description_count")
    val ratingsWithDescriptionCount: Int?,

    @SerializedName("is_following")
    val isFollowing: Boolean?,

    @SerializedName("is_blocked")
    val isBlocked: Boolean?,
)
