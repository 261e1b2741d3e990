/*
 * Holds one user's profile as a Kotlin data class, which generates equals, hashCode, copy and
 * toString from every constructor property; several fields are var, so holders can change them in
 * place after construction.
 */
package com.tellenia.domain.model.user

import com.tellenia.domain.model.user.status.UserStatus

/**
 * Only id, isFollowing, userLevel and isBlocked lack defaults, so every construction must pass
 * them. Equality and hashCode include mutable fields such as isSelected and the follower counts,
 * so changing them changes how two instances compare.
 */
data class UserProfile(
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
    val correlation:Int? = null,
    val userLevel: UserStatus?,
    val isBlocked: Boolean,
    val isTranslationActive: Boolean?=null,
    val popupShowed: Boolean? = null,
    val popupShowedDate: String? = null,
    val ratingsCount: Int = 0,
    val ratingsWithDescriptionCount: Int = 0,
    val watchListCount: Int = 0,
    var proActive: Boolean = false,
    val subscribeType:String? = null,
    val androidDevice:Boolean? = null,
    val webDevice: Boolean? = null,
    val iosDevice:Boolean? = null,
    val firstProSubscribe:Long? = null,
    val lastProSubscribe:Long? = null,
    val nextProAutoSubscribe:Long? = null,
    val lastProUnsubscribe:Long? = null,
    val personalUrl: String? = null,
    val bio:String?=null,
    val language:String?=null,
    var followingsCount:Long = 0,
    var followersCount:Long = 0,
    var discussionCount:Int = 0
)
