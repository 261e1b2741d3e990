/*
 * Converts a UserStatusEntity to and from JSON with a new Gson each time. A null string yields
 * null.
 */
package com.tellenia.data.database

import com.google.gson.Gson
import com.tellenia.data.entity.local.UserStatusEntity

object Converters {

    fun fromUserStatusEntity(userStatusEntity: UserStatusEntity): String = Gson().toJson(userStatusEntity)

    fun toUserStatusEntity(jsonString: String?): UserStatusEntity? =
        Gson().fromJson(jsonString, UserStatusEntity::class.java)
}
