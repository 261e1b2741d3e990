/*
 * Holds a popular user entry where every field is declared non-null and proActive is an Int.
 * isFollowing is a var, so it can change after parsing.
 */
package com.tellenia.data.entity.response.user

import com.google.gson.annotations.SerializedName

data class PopularUserResponse(
    val id: Long,
    val username: String,
    val image: String,

    @SerializedName("pro_active")
    val proActive: Int,
    @SerializedName("ratings_count")
    val ratingsCount: Int,

    @SerializedName("ratings_with_description_count")
    val ratingsWithDescriptionCount: Int,
    val correlation: Int,
    @SerializedName("is_following")
    var isFollowing: Boolean
) {
}
