/*
 * Holds a user record as it comes back from the network and converts it into the app's User. The
 * field names follow the response's snake_case keys. The constructor gives defaults for most
 * fields: counts default to zero, pro_active to false and onboarding to 1. convertToUser copies
 * each field straight across, except the four subscription date strings, which become seconds.
 */
package com.tellenia.app.network.responses

import com.tellenia.app.model.UserStatusModel
import com.tellenia.app.platform.convertDateStringToSeconds

/**
 * country, pro_active, email_verified, discussion_count and ref_url are var, so callers can change
 * them after construction. ref_url has no default, so every caller must pass it.
 */
data class CreateUserModel(
    val id: Long?,
    val fb_id: String?,
    val email: String?,
    val username: String?,
    val first_name: String?,
    val last_name: String?,
    var country: CountryModel? = null,
    val image: String?,
    val correlation: Int? = null,
    val user_level: UserStatusModel? = null,
    val is_translation_active: Boolean? = null,
    val popup_showed: Boolean? = null,
    val popup_showed_date: String? = null,
    val ratings_count: Int = 0,
    val ratings_with_description_count: Int = 0,
    var pro_active: Boolean = false,
    var email_verified: Boolean? = false,
    val onboarding: Int? = 1,
    val subscribe_type: String? = null,
    val first_pro_subscribe: String? = null,
    val last_pro_subscribe: String? = null,
    val next_pro_autosubscribe: String? = null,
    val last_pro_unsubscribe: String? = null,
    val android_device: Boolean? = null,
    val web_device: Boolean? = null,
    val ios_device: Boolean? = null,
    val personal_url: String? = null,
    val bio: String? = null,
    val country_code: String? = null,
    val followings_count: Long = 0,
    val followers_count: Long = 0,
    var discussion_count: Int = 0,
    var ref_url: String?
){
    fun convertToUser(): User {
        // The arguments are positional, so their order must match User's constructor. Swapping two
        // fields of the same type would still compile. A null date string is replaced with ""
        // before it goes to convertDateStringToSeconds.
        return User(
            id,
            fb_id,
            email,
            username,
            first_name,
            last_name,
            country,
            image,
            correlation,
            user_level,
            is_translation_active,
            popup_showed,
            popup_showed_date,
            ratings_count,
            ratings_with_description_count,
            pro_active,
            email_verified,
            onboarding,
            subscribe_type,
            convertDateStringToSeconds(first_pro_subscribe ?: ""),
            convertDateStringToSeconds(last_pro_subscribe ?: ""),
            convertDateStringToSeconds(next_pro_autosubscribe ?: ""),
            convertDateStringToSeconds(last_pro_unsubscribe ?: ""),
            android_device,
            web_device,
            ios_device,
            personal_url,
            bio,
            country_code,
            followings_count,
            followers_count,
            discussion_count,
            ref_url
        )
    }
}
