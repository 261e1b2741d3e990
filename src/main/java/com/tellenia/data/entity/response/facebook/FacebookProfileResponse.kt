/*
 * Facebook profile with id, names, email, image and an optional friend list; every property is
 * nullable and mutable, so callers must check for null.
 */
package com.tellenia.data.entity.response.facebook

import com.google.gson.annotations.SerializedName

data class FacebookProfileResponse(
    @SerializedName("id")
    var facebookId: String?,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    var email: String?,
    var friends: MutableList<FacebookFriendResponse>?,
    var image: String?
)
