/*
 * Request body for a user's personal URL and bio, both nullable and null by default.
 */
package com.tellenia.app.network.requests

data class UpdateUserInfoRequest(
  val user_id: Long,
  val personal_url: String? = null,
  val bio: String? = null
)
