/*
 * Request body for a user's notification setting, with notification_on defaulting to 0.
 */
package com.tellenia.app.network.requests

data class UpdateNotificationSettingsRequest (
  val user_id: Long,
  val notification_on: Int = 0,
)
