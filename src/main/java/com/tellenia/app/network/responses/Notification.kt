/*
 * Describes a notification by read flag, time, type, and optional user and feed item.
 */
package com.tellenia.app.network.responses

data class Notification(
  val id: Long,
  val is_read: Int,
  val created_at: Long,
  val user: RatersUserModel?,
  val type: Int,
  val feed: FeedResponseData?
)
