/*
 * Holds one user's profile, subscription, follow-count and device data as an immutable-by-default
 * data class whose property names keep snake_case. Many fields are nullable or have defaults, so a
 * User can be built from partial data.
 */
package com.tellenia.app.network.responses

import com.tellenia.app.model.UserStatusModel

/**
 * Only id, fb_id, email, username, first_name, last_name, image and ref_url lack defaults and must
 * be supplied; the var fields can change after construction, which also changes equals and
 * hashCode.
 */
data class User(
    val id: Long?,
    val fb_id:String?,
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
    val first_pro_subscribe: Long? = null,
    val last_pro_subscribe: Long? = null,
    val next_pro_autosubscribe: Long? = null,
    val last_pro_unsubscribe: Long? = null,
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
)
