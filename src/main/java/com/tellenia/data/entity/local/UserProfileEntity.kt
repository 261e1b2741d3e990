/*
 * Holds one user's profile as a plain data holder, covering identity, contact, country, level,
 * subscription timestamps, device flags and activity counters, with no logic of its own.
 */
package com.tellenia.data.entity.local

/**
 * Only id and userLevel have no defaults, so every caller must pass both, though userLevel may be
 * null. As a data class, its equals, hashCode and copy cover every constructor property, including
 * the var ones, so changing a var changes its hash.
 */
data class UserProfileEntity(
    val id: Long,
    var username: String? = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var image: String? = null,
    var isFollowing: Boolean? = false,
    var refUrl: String? = null,
    var country: UserCountryEntity? = null,
    var countryCode: String? = null,
    val correlation: Int? = null,
    val userLevel: UserStatusEntity?,
    val isBlocked: Boolean? = null,
    val isTranslationActive: Boolean? = null,
    val popupShowed: Boolean? = null,
    val popupShowedDate: String? = null,
    val ratingsCount: Int = 0,
    val ratingsWithDescriptionCount: Int = 0,
    val watchListCount: Int = 0,
    var emailVerified: Boolean = false,
    var emailNeedToChange: Boolean = false,
    val onboarding: Int? = 0,
    var proActive: Boolean = false,
    val subscribeType: String? = null,
    val androidDevice: Boolean? = null,
    val webDevice: Boolean? = null,
    val iosDevice: Boolean? = null,
    val firstProSubscribe: Long? = null,
    val lastProSubscribe: Long? = null,
    val nextProAutoSubscribe: Long? = null,
    val lastProUnsubscribe: Long? = null,
    val personalUrl: String? = null,
    val bio: String? = null,
    val language: String? = null,
    var followingsCount: Long = 0,
    var followersCount: Long = 0,
    var discussionCount: Int = 0,
    var userStatusName: String? = null
    )
