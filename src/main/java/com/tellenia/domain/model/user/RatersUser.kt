/*
 * Holds one user's profile, counters, subscription timestamps and device flags in a single Kotlin
 * data class.
 */
package com.tellenia.domain.model.user

import com.tellenia.domain.model.user.status.UserStatus

/**
 * Only id, isFollowing, userLevel, isBlocked, emailVerified and emailNeedToChange must be passed
 * to the constructor; the counters default to zero and most other fields default to null. As a
 * data class, its equals, hashCode and copy use every constructor property, including vars such as
 * isFollowing or followersCount. Changing one of those in place therefore changes the object's
 * equality and hash.
 */
data class RatersUser(
    val id: Long,
    var username: String? = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var image: String? = null,
    var isFollowing: Boolean,
    var refUrl: String? = null,
    var country: UserCountry? = null,
    var isSelected: Boolean = false,
    var countryCode: String? = null,
    val correlation: Int? = null,
    val userLevel: UserStatus?,
    val isBlocked: Boolean,
    val isTranslationActive: Boolean? = null,
    val popupShowed: Boolean? = null,
    val popupShowedDate: String? = null,
    val ratingsCount: Int = 0,
    val ratingsWithDescriptionCount: Int = 0,
    val watchListCount: Int = 0,
    val emailVerified: Boolean?,
    val emailNeedToChange: Boolean?,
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
    var followingsCount: Long = 0L,
    var followersCount: Long = 0L,
    var discussionCount: Int = 0,
    val postsCount: Int = 0,
    val correlationExists: Boolean = false,
    val level: Int? = null
)
