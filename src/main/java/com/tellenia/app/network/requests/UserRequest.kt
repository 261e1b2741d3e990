/*
 * Request body for a user profile: user_id and username must be given, first_name, last_name and
 * image must be passed even when null, and the rest have defaults.
 */
package com.tellenia.app.network.requests

data class UserRequest(
	val user_id : Long,
	val username: String ,
	val first_name: String?,
	val last_name: String?,
	val image: String?,
	val notification_on: Int = 0,
	val delete_image: Int = 0,
    val country_code: String? = null,
    val is_translation_active:Boolean? = null
)
