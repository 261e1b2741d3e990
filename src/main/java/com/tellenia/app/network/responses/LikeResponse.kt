/*
 * Holds an id string, a liked flag and a like count from a response.
 */
package com.tellenia.app.network.responses

data class LikeResponse(
  val id: String,
  val liked: Boolean,
  val likes: Long
)
