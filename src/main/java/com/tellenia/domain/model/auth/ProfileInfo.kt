/*
 * User profile in which only id and the three boolean flags are non-null; every text field may be
 * null.
 */
package com.tellenia.domain.model.auth

data class ProfileInfo(
    val id: Long,
    val facebookId: String?,
    val googleId: String?,
    val email: String?,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
    val image: String?,
    val showOnBoarding: Boolean,
    val isEmailVerified: Boolean,
    val isNeedToVerifyEmail: Boolean
)
