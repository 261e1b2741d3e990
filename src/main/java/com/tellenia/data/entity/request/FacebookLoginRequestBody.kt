/*
 * Gathers the Facebook id, names, email, friends, image and device token in mutable nullable
 * fields, several with snake_case JSON keys; androidDevice defaults to 1 and lang to null, so
 * callers may omit both.
 */
package com.tellenia.data.entity.request

import com.google.gson.annotations.SerializedName

data class FacebookLoginRequestBody(
    @SerializedName("fb_id") var facebookId: String?,
    @SerializedName("first_name") var firstName: String?,
    @SerializedName("last_name") var lastName: String?,
    var email: String?,
    var friends: List<FacebookFriendRequestBody>?,
    var image: String?,
    @SerializedName("device_token") var deviceToken: String?,
    @SerializedName("android_device") val androidDevice: Int = 1,
    var lang: String? = null
)
