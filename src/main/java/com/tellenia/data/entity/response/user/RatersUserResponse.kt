/*
 * Holds one user's profile, counters, subscription and device fields as decoded from a JSON
 * response by Gson, with each @SerializedName mapping a snake_case key to a camelCase property.
 * Properties without an annotation are read from a key of the same name. Gson only applies these
 * Kotlin defaults if the class has a no-argument constructor. Here id, username, country and
 * userLevel have no default, so that constructor does not exist and Gson can leave missing keys at
 * JVM zero or null values.
 */
package com.tellenia.data.entity.response.user

import com.google.gson.annotations.SerializedName
import com.tellenia.data.entity.response.user.status.UserStatusApiResponse

/**
 * Equality, hashCode and copy cover every constructor property, including the var ones. Those var
 * ones are refUrl, isFollowing, ratingsWithDescriptionCount, correlation, isBlocked, countryCode
 * and discussionCount. Changing one of them after decoding therefore changes how two instances
 * compare. Follower and following counts are Long while the other counts are Int. The pro
 * subscription moments are Long values, while popupShowedDate is kept as a String.
 */
data class RatersUserResponse(
    val id: Long,
    val username: String,
    val email: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    val image: String? = null,
    @SerializedName("ref_url")
    var refUrl: String? = null,
    @SerializedName("is_following")
    var isFollowing: Boolean = false,
    @SerializedName("watch_list_count")
    val watchListCount: Int = 0,
    @SerializedName("email_verified")
    val emailVerified: Boolean? = false,
    @SerializedName("email_need_change")
    val emailNeedToChange: Boolean? = false,
    @SerializedName("ratings_count")
    val ratingsCount: Int = 0,
    @SerializedName("followings_count")
    val followingsCount: Long = 0L,
    @SerializedName("followers_count")
    val followersCount: Long = 0L,
    @SerializedName("posts_count")
    val postsCount: Int = 0,
    @SerializedName("ratings_with_description_count")
    var ratingsWithDescriptionCount: Int = 0,
    val country: CountryResponse?,
    var correlation: Int? = 0,
    @SerializedName("user_level")
    val userLevel: UserStatusApiResponse?,
    @SerializedName("is_blocked")
    var isBlocked : Boolean = false,
    @SerializedName("correlation_exists")
    val correlationExists: Boolean = false,
    @SerializedName("pro_active")
    val proActive: Boolean = false,
    val onboarding: Int? = 1,
    @SerializedName("android_device")
    val androidDevice : Boolean? = null,
    @SerializedName("web_device")
    val webDevice : Boolean? = null,
    @SerializedName("ios_device")
    val iosDevice : Boolean? = null,
    @SerializedName("subscribe_type")
    val subscribeType: String? = null,
    @SerializedName("is_translation_active")
    val isTranslationActive: Boolean? = null,
    @SerializedName("popup_showed")
    val popupShowed: Boolean? = null,
    @SerializedName("popup_showed_date")
    val popupShowedDate: String? = null,
    @SerializedName("first_pro_subscribe")
    val firstProSubscribe: Long? = null,
    @SerializedName("last_pro_subscribe")
    val lastProSubscribe: Long? = null,
    @SerializedName("next_pro_autosubscribe")
    val nextProAutoSubscribe: Long? = null,
    @SerializedName("last_pro_unsubscribe")
    val lastProUnsubscribe: Long? = null,
    @SerializedName("personal_url")
    val personalUrl: String? = null,
    val bio: String? = null,
    val language: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("discussion_count")
    var discussionCount: Int = 0,
    val level: Int? = null
)
