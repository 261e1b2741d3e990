/*
 * Stores one user profile and a status for each user. The getters return non-null types, so
 * implementations must supply a value when nothing is stored.
 */
package com.tellenia.data.dao

import com.tellenia.data.entity.local.UserProfileEntity
import com.tellenia.data.entity.local.UserStatusEntity

interface UserProfileDao {

    fun saveUserProfile(userProfileEntity: UserProfileEntity)

    fun getUserProfile(): UserProfileEntity

    fun deleteUserProfile()

    fun updateUserStatus(userStatusEntity: UserStatusEntity, userId: Long)

    fun getUserStatus(userId: Long): UserStatusEntity
}
