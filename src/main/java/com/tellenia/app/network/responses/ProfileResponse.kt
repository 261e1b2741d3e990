/*
 * Holds one user's profile: identity, activity counters, relationship flags, subscription
 * timestamps, device flags and account settings. A few properties are var, so callers can update
 * the follow, block, correlation and a handful of count fields in place instead of building a
 * copy.
 */
package com.tellenia.app.network.responses

import com.tellenia.app.model.UserStatusModel

/**
 * Constructing this in Kotlin requires id, username, country and user_level; every other property
 * has a default. Because equals and hashCode cover the var properties, changing one while the
 * instance sits in a hash-based set or map key breaks lookups.
 */
data class ProfileResponse(
        val id : Long,
        val username : String,
        val email : String? = null,
        val first_name : String? = null,
        val last_name : String? = null,
        val image : String? = null,
        var ref_url : String? = null,
        var is_following : Boolean = false,
        val watch_list_count : Int = 0,
        val ratings_count : Int = 0,
        val followings_count : Long = 0,
        val followers_count : Long = 0,
        val posts_count : Int = 0,
        var ratings_with_description_count : Int = 0,
        val country: CountryModel?,
        var correlation: Int? = 0,
        val user_level: UserStatusModel?,
        var is_blocked : Boolean = false,
        val correlation_exists: Boolean = false,
        val pro_active: Boolean = false,
        val email_verified: Boolean? = false,
        val onboarding: Int? = 1,
        val android_device: Boolean? = null,
        val web_device: Boolean? = null,
        val ios_device: Boolean? = null,
        val subscribe_type: String? = null,
        val is_translation_active: Boolean? = null,
        val popup_showed: Boolean? = null,
        val popup_showed_date: String? = null,
        val first_pro_subscribe: Long? = null,
        val last_pro_subscribe: Long? = null,
        val next_pro_autosubscribe: Long? = null,
        val last_pro_unsubscribe: Long? = null,
        val personal_url: String? = null,
        val bio: String? = null,
        val language: String? = null,
        var country_code: String? = null,
        var discussion_count: Int = 0

)
