/*
 * Holds a user from search results where only id and correlation are non-null. proActive is a
 * nullable Boolean, and isFollowing and isBlocked are vars that can change after parsing.
 */
package com.tellenia.data.entity.response.user

import com.google.gson.annotations.SerializedName

data class SearchedUserResponse(
    val id: Long,
    val username: String?,

    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val image: String?,

    @SerializedName("pro_active")
    val proActive: Boolean?,
    val correlation: Int,

    @SerializedName("is_following")
    var isFollowing: Boolean?,

    @SerializedName("is_blocked")
    var isBlocked: Boolean?
)
