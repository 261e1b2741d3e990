/*
 * Carries profile fields, friends, image, device token and language, all mutable and nullable,
 * while android_device defaults to 1.
 */
package com.tellenia.app.network.responses

data class FacebookUser(
        var fb_id: String?,
        var first_name: String?,
        var last_name: String?,
        var email: String?,
        var friends: List<Friend>?,
        var image: String?,
        var device_token: String?,
        val android_device: Int = 1,
        var lang: String? = null
)
