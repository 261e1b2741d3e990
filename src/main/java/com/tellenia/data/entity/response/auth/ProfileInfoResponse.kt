/*
 * Holds one user's profile as Gson decodes it, with snake_case JSON keys such as fb_id and
 * email_verified mapped to camelCase properties through SerializedName.
 */
package com.tellenia.data.entity.response.auth

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, so any other field may be null.
 */
data class ProfileInfoResponse (
    val id: Long,
    @SerializedName("fb_id")
    val facebookId: String?,
    @SerializedName("google_id")
    val googleId: String?,
    val email: String?,
    val username: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val image: String?,
    val onboarding: Int?,
    @SerializedName("email_verified")
    val isEmailVerified: Boolean?,
    @SerializedName("is_need_verify_email")
    val isNeedToVerifyEmail: Boolean? = false
)
